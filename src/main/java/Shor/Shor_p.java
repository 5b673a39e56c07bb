package Shor;

import big.Big;
import big.FaceBig;

public class Shor_p {
    private FaceBig test;
    
    public Shor_p(){ test=new Big(); test.setAbc("Xx0");} 
    
    private String body(int base, int n, String k, String Factorize){
        // Yields (k^n) mod Factorize; n goes through changeBase because FaceBig operands are digit
        // strings in base.
        return test.modulo(base, test.power(base, k, test.changeBase(10, base, Integer.toString(n))), Factorize); 
    }        
    
    // Shor's  algorithm
    // (Factorize is a number in given base)
    // We start with k=4 and go on with pairs n,n+1 = 1,2, 3,4, ... and get ((k**n) mod Factorize) until we get a usable period.
    private String[] Shor(final int base, final String Factorize){
        String k="4";
        String maxK=test.minus(base,Factorize,"1"); //the last value of k
        
        // both values of a pair (n, n+1) are computed in two threads
        int n=1;
        // nMax is both the period-array capacity and the point where n wraps to 1 and the next k
        // is tried.
        final int nMax=base*Integer.parseInt(test.changeBase(base,10,test.sqrt(base,Factorize,0)));
        final Period_p P=new Period_p(nMax);
        
        do{
            // Slots i and i+1 receive k^n and k^(n+1), so slot j holds k^(j+1) mod Factorize.
            final int i=P.allocation(2); // thread-safe allocation of two positions (n,n+1) in array P
            // Final copies are needed because the anonymous threads can capture only effectively
            // final locals, while n and k change between rounds.
            final int nValue=n;
            final String kValue=k;
            Thread t1=new Thread(){
                public void run(){ P.add(i, body(base, nValue, kValue, Factorize)); }
            };
            Thread t2=new Thread(){
                public void run(){ P.add(i+1, body(base, nValue+1, kValue, Factorize)); }
            };
            
            // Both threads must have ended before period() reads the array. Seeing isAlive()
            // return false also makes their writes visible to this thread.
            if(i>=0){ t1.start(); t2.start(); } // -1: P is full, and this pair is passed over
            //wait until both threads stopped
            while(t1.isAlive() || t2.isAlive()){}
            
            int L=P.period();
            
            // Only an even period of at least 4 is used. L=4 gives kL=k^2, then gcd(Factorize,
            // kL±1).
            if(L>2 && L%2==0){  //L is found, it is even and greater than 3
                L/=2;

                //to obtain factors of Factorize
                String kL=test.power(base, k, test.changeBase(10, base, Integer.toString(L))); // kL=k**L
                String Item1=test.gcd(base, Factorize, test.plus(base,kL,"1")); //factors are gcd(Factorize, (kL+1)) and gcd(Factorize, (kL-1))
                String Item2=test.gcd(base, Factorize, test.minus(base,kL,"1"));
                
                // A gcd of 1 means that side gave no factor.
                if(!Item1.equals("1") && !Item2.equals("1")){
                    String[] result={Item1, Item2};
                    return result; //successful factorization
                }
                //if Item1==1 or Item2==1 (i.e. trivial factorization) we search for next k.
                n=nMax;
            }
            //no usable period yet: take the next pair of n, or the next k when n reached nMax
            
            if(n>=nMax){ 
                // The period is sought in the sequence starting at n=1, so the array is cleared
                // for each new k.
                n=1;
                k=test.plus(base, k, "1");
                P.reset(); //prepare for the next iteration
            } else n+=2;
        } while(test.compare(base, k, maxK)=='<');
        
        //Shor's method is unsuccessful
        String[] result={"?"};
        // The "?" marker is what ShorPrint checks for.
        return result;
    }
    
    //splitting integer F in given base
    public void ShorPrint(int base, String F){
        // Only the absolute value of the integer part is factorized.
        String[] res=Shor(base, test.abs(test.intPart(F)));
        if(res[0].contains("?")) System.out.printf("Sorry, factorization for %s has not been successful.\n",F);
        else System.out.printf("For numerical system of base %3d: %s = %s * %s = %s\n",base,F,res[0],res[1],test.multi(base,res[0],res[1]));
    }
    
    public static void main(String[] args){
        System.out.println("FACTORIZATION DEMO (IN 2 PARALLEL THREADS)");
        long start0=System.nanoTime();
        Shor_p shor=new Shor_p();
        
        shor.ShorPrint(2,"1010101"); // two prime factors
        shor.ShorPrint(8,"113745");
        shor.ShorPrint(10,"66665");
        shor.ShorPrint(10,"123");
        shor.ShorPrint(16,"181");
        
        System.out.printf("-- The End --");
        System.out.printf("\n>> Total Duration = %4.1f sec.\n", (System.nanoTime()-start0)/1000000000.0 );
    }
}
