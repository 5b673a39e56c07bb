/*
 * Stores strings two at a time in a fixed-capacity array and reports a period once the first half
 * of everything stored equals the second half; reset() empties it by zeroing the count.
 */
package Shor;

public class Period_s {
    private String array[];
    private int size; 
    private int used;
    
    public Period_s(int Max){		
        this.size=Max;
	array=new String[size]; used=0;
    }
    
    private boolean add(String item){
	if(used==size) return false;
	array[used++]=item;
	return true;
    }
    
    /**
     * An odd count gives 0; for D,A,D,A it compares positions 0/2 and 1/3 and returns 2.
     */
    private int period(){
        //the number of array elements has to be even
        if(used%2!=0) return 0;
        int aux=used/2;
        //check if array[i]==array[i+n/2] for i=0,1,...,n/2-1.
        for(int i=0;i<aux;i++) {
            if(!array[i].equals(array[aux+i])) return 0;
	}
        return aux;
    }
    
    /**
     * On -2 the first item stays stored, leaving the count odd.
     */
    public int checkItems(String item1, String item2){
        if(!add(item1)) return -1;
        if(!add(item2)) return -2;
        return period();
    }
    
    public void reset(){ used=0; }
    
    public static void main(String[] args){
        // With capacity 11, call 1 returns 2, call 4 returns 5, call 5 returns -2 and call 6
        // returns -1.
        Period_s checker=new Period_s(11);
        System.out.printf("0. res = %d\n",checker.checkItems("D","A"));
        System.out.printf("1. res = %d\n",checker.checkItems("D","A"));
        System.out.printf("2. res = %d\n",checker.checkItems("C","D"));
        System.out.printf("3. res = %d\n",checker.checkItems("A","D"));
        System.out.printf("4. res = %d\n",checker.checkItems("A","C"));
        System.out.printf("5. res = %d\n",checker.checkItems("D","A"));
        System.out.printf("6. res = %d\n",checker.checkItems("D","B"));
    }
}
