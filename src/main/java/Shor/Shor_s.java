package Shor;

import big.Big;
import big.FaceBig;

public class Shor_s {
    private FaceBig test;
    
    public Shor_s(){ test=new Big(); test.setAbc("Xx0"); } 
    
    //Shor's algorithm
    private String[] Shor(int base, String Factorize){
        String k="4"; 
        String maxK=test.minus(base,Factorize,"1"); //the last value of k
        int n=1;
        // Same bound as in Shor_p: it is the checker capacity and the wrap point for n.
        int nMax=base*Integer.parseInt(test.changeBase(base, 10, test.sqrt(base,Factorize,0)));
        Period_s checker=new Period_s(nMax);
        do{
            // The full power is built before reduction, so its length grows with n.
            String Item1=test.power(base, k, test.changeBase(10, base, Integer.toString(n)));
            String Item2=test.power(base, k, test.changeBase(10, base, Integer.toString(n+1)));
            Item1=test.modulo(base, Item1, Factorize);
            Item2=test.modulo(base, Item2, Factorize);
            // A negative result means the checker is full; it fails the test below and the loop
            // just moves on.
            int L=checker.checkItems(Item1,Item2);
            if(L>2 && L%2==0){ //L is found, it is even and greater than 3  
                L/=2;
    
                String kL=test.power(base, k, test.changeBase(10, base, Integer.toString(L))); // kL=k**L
                Item1=test.gcd(base, Factorize, test.plus(base,kL,"1"));
                Item2=test.gcd(base, Factorize, test.minus(base,kL,"1"));
                if(!Item1.equals("1") && !Item2.equals("1")){ 
                    String[] result={Item1, Item2};
                    return result; //successful factorization
                }
                //if Item1==1 or Item2==1 (i.e. trivial factorization) we search for next k.
                n=nMax;
            }
            //no usable period yet: take the next pair of n, or the next k when n reached nMax
            
            if(n>=nMax){ 
                n=1;
                k=test.plus(base, k, "1");
                // Each k starts a fresh sequence from n=1.
                checker.reset(); //prepare for the next iteration
            }
            else n+=2;
        } while(test.compare(base, k, maxK)=='<');
        
        //Shor's method is unsuccessful
        String[] result={"?"};
        return result;
    }
    
    //spliting integer F in given base
    public void ShorPrint(int base, String F){		
        // Only the absolute integer part of F is factorized, and a "?" result means no factors
        // were found.
        String[] res=Shor(base, test.abs(test.intPart(F)));
        if(res[0].contains("?")) System.out.printf("Sorry, factorization for %s has not been successful.\n",F);
        else System.out.printf("For numerical system of base %3d: %s = %s * %s = %s\n",base,F,res[0],res[1],test.multi(base,res[0],res[1]));
    }

    
    public static void main(String[] args){
        System.out.println("FACTORIZATION DEMO (SINGLE THREAD)");
        long start0=System.nanoTime();
        Shor_s shor=new Shor_s();
        
        shor.ShorPrint(2,"1010101"); // two prime factors
        shor.ShorPrint(8,"113745");
        shor.ShorPrint(10,"66665");
        shor.ShorPrint(10,"123");
        shor.ShorPrint(16,"181");
        
        System.out.printf("-- The End --");
        System.out.printf("\n>> Total Duration = %4.1f sec.\n", (System.nanoTime()-start0)/1000000000.0 );
    }
}
