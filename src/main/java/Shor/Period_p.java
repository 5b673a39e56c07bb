package Shor;

public class Period_p {
    private String array[];
    private int size;
    protected volatile int used;
    
    /** 
     * Class Period_p checks results of Shor's algorithm iterations computed in parallel.
     * After checking the result by function period(), the array has to be reset by reset().
     */
    
    public Period_p(int Max){		
        this.size=Max;
	array=new String[size]; used=0;
    }
    
    //Thread-safe method for allocate a given number of items. It returns the start position of the allocated block.
    public int allocation(int number){
        // Reserves slots [used, used+number) under the lock, so concurrent callers get disjoint
        // blocks. With size 6 and used 4, allocation(2) returns 4 and the next call returns -1.
        int add;
        synchronized(this) {
            int jump=used+number;
            if(jump>size || number<1) return -1; //Overflow or no place for the new elements
            add=used;
            used=jump;
        }
        return add;
    }
    
    //Puts the given element on the given position
    public void add(int here, String item){
	// Not synchronized; each writer must use only the indices it was allocated.
	array[here]=item;
    }
    
    public int period(){
        //the number of array elements has to be even
        if(used%2!=0) return 0;
        int aux=used/2;
        //check if array[i]==array[i+n/2] for i=0,1,...,n/2-1.
        for(int i=0;i<aux;i++) {
		// Every slot below used must be written before this call, or equals is called on null.
		if(!array[i].equals(array[aux+i])) return 0;
	}
        return aux;
    }
    
    synchronized public void reset(){ used=0; } 
}
