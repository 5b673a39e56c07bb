/*
 * Does arithmetic on natural numbers written as digit strings, where a digit's value is the
 * position of its character in a selectable alphabet. setAbc picks a built-in alphabet or a custom
 * one, and how many of its characters count as digits. Every later c2i and i2c lookup reads the
 * shared language and length state, so that state must be set before numbers are parsed or built.
 * Addition, subtraction and multiplication work column by column from the right through charAtR.
 * Division builds on them and returns a mixed a+r/d string when there is a remainder.
 */
package big;

public class Nat {
    static final char error_char = '?';
    static final String error_infinity = "<INFINITY>";
    static final String error_nan = "<NaN>";
    static final String _odd = "ODD";
    static final String _even = "EVEN";
    
    /**
     * Slots 0 to 18 are filled by the constructor; setAbc overwrites slot 19 with a custom
     * alphabet.
     */
    String[] abc = new String[20]; // předpokládám 20 abeced
    /**
     * language indexes abc; length is how many leading characters of that alphabet act as digits,
     * so it is also the largest usable base.
     */
    int language,length;
    
    /**
     * Maps a code to its marker text; any code other than 1, 2, 11 or 12 yields the single error
     * character.
     */
    public String message(int m)
    {   switch(m)
        {   case 1: return Nat.error_nan;
            case 2: return Nat.error_infinity;
            case 11: return Nat._odd;
            case 12: return Nat._even;
            default: return Nat.error_char + "";
        }
    }
    
    /**
     * Only the first length characters are returned, so c2i and i2c treat every character past
     * that point as a non-digit.
     */
    public String getAbc()
    {   return abc[language].substring(0,length);
    }
    
    /**
     * Keeps only ASCII digits and letters, in their order; a-b_0c becomes ab0c.
     */
    private static String repairName(String X)
    {   String Y="";
        final String A = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        for (int i=0;i<X.length();i++)
            if ( A.contains(""+X.charAt(i)) )
                Y+=X.charAt(i);
        return Y;
    }

    // první dva znaky vybírají abecedu, třetí znak zkracuje její délku; delší jméno je vlastní abeceda
    public int setAbc(String ABC0)
    {   String ABC = repairName(ABC0);
        // A short name, or a longer one without a '0', gives EN0.
        if (ABC==null || ABC.isEmpty() || ABC.length() < 3 || ABC.length() > 3 && !ABC.contains("0"))
            ABC="EN0";
        // A longer name holds its own alphabet. The raw argument is stored from its first '0'
        // onward, so xy0123 gives 0123. The loop ends because the filtered name, which contains
        // '0', is made only of characters from the raw one.
        if ( ABC.length() > 3 )
        {   abc[19] = ABC0;
            while ( !abc[19].startsWith("0") )
                abc[19]=abc[19].substring(1);
            ABC="MY0";
        } 
          // The two-letter codes are case sensitive and choose which letter cases are included; an
          // unknown code falls back to the combined alphabet in slot 18.
          switch( ABC.substring(0,2) )
          {   case "16": language = 0; break;
              case "CZ": language = 1; break;
              case "Cz": language = 2; break;
              case "cz": language = 3; break;
              case "GR": language = 4; break;
              case "Gr": language = 5; break;
              case "gr": language = 6; break;
              case "PL": language = 7; break;
              case "Pl": language = 8; break;
              case "pl": language = 9; break;
              case "EN": language = 10; break;
              case "En": language = 11; break;
              case "en": language = 12; break;
              case "IP": language = 13; break;
              case "VI": language = 14; break;
              case "Vi": language = 15; break;
              case "vi": language = 16; break;
              case "ne": language = 17; break;
              case "MY": language = 19; break;
              default: language = 18; break;
          }
          // The full length must be set before the third character is looked up, because c2i reads
          // through getAbc, which cuts at length.
          length = abc[language].length();
          if (c2i( ABC.charAt(2) ) > 0) // '0' or a character outside the alphabet keeps it whole
          {   length-=c2i( ABC.charAt(2) );
          }
          return length;
    }
    
    /**
     * Every built-in alphabet starts with '0', so '0' has value 0, which the padding in charAtR
     * relies on; each one also ends with '_'.
     */
    Nat()
    {   abc[0] = "0123456789ABCDEF_";        // hex
        abc[1] = "0123456789AÁBCČDĎEÉĚFGHIÍJKLMNŇOÓPQRŘSŠTŤUÚŮVWXYÝZŽ_";
        abc[2] = "0123456789AÁBCČDĎEÉĚFGHIÍJKLMNŇOÓPQRŘSŠTŤUÚŮVWXYÝZŽaábcčdďeéěfghiíjklmnňoópqrřsštťuúůvwxyýzž_";
        abc[3] = "0123456789aábcčdďeéěfghiíjklmnňoópqrřsštťuúůvwxyýzž_";

        abc[4] = "0123456789ΑΒΓΔΕΖΗΘΙΚΛΜΝΞΟΠΡΣΤΥΦΧΨΩ_"; // řecká abeceda velká
        abc[5] = "0123456789ΑΒΓΔΕΖΗΘΙΚΛΜΝΞΟΠΡΣΤΥΦΧΨΩαβγδεζηθικλμνξοπρστυφχψω_"; // řecká abeceda velká a malá
        abc[6] = "0123456789αβγδεζηθικλμνξοπρστυφχψω_"; // řecká abeceda malá
        
        abc[7] = "0123456789AĄBCĆDEĘFGHIJKLŁMNŃOÓPRSŚTUWYZŹŻ_";
        abc[8] = "0123456789AĄBCĆDEĘFGHIJKLŁMNŃOÓPRSŚTUWYZŹŻaąbcćdeęfghijklłmnńoóprsśtuwyzźż_";
        abc[9] = "0123456789aąbcćdeęfghijklłmnńoóprsśtuwyzźż_";
        
        abc[10] = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_";        // en
        abc[11] = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_"; // en velká a malá
        abc[12] = "0123456789abcdefghijklmnopqrstuvwxyz_"; // další alternativa base36

        abc[13] = "0123456789ɐɑɒɓɔɕɖɗɘəɚɛɜɝɞɟɠɡɢɣɤɥɦɧɨɩɪɫɬɭɮɯɰɱɲɳɴɵɶɷɸɹɺɻɼɽɾɿʀʁʂʃʄʅʆʇʈʉʊʋʌʍʎʏʐʑʒʓʔʕʖʗʘʙʚʛʜʝʞʟʠʡʢʣʤʥʦʧʨʩʪʫʬʭʮʯ_"; // IP 
          
        abc[14] = "0123456789AĂÂBCDĐEÊGHIKLMNOÔƠPQRSTUƯVXY_"; // VI velká
        abc[15] = "0123456789AĂÂBCDĐEÊGHIKLMNOÔƠPQRSTUƯVXYaăâbcdđeêghiklmnoôơpqrstuưvxy_"; // VI velká a malá
        abc[16] = "0123456789aăâbcdđeêghiklmnoôơpqrstuưvxy_"; // VI malá
        
        // devanagari
        abc[17] = "0123456789अआइईउऊऋएऐओऔअंअँअः"+
                                               "कखगघङचछजझञटठडढणतथदधनपफबभमयरलवशषस"+
                                               "ह_";
        
        abc[18] = "0123456789AÁĄBCĆČDĎEÉĘĚFGHIÍJKLŁĽMNŃŇOÓPQRŘSŚŠTŤUÚŮVWXYÝZŹŻŽ"+
                  "aáąbcćčdďeéęěfghiíjklłľmnńňoópqrřsśštťuúůvwxyýzžźż_";
        abc[19] = "0_";
        language = 11; // en
        
        // The default is the mixed-case English alphabet of 63 characters with its final '_'
        // excluded, giving 62 digits.
        length = abc[language].length()-1;
    }
  
    public int abcLength()  {   return length;    }

    /**
     * Trims whitespace and removes leading zeros but keeps one character, so 000 becomes 0 and 007
     * becomes 7; a leading sign stops the stripping.
     */
    String checkNat(String s)
    {   s=s.trim();
        while (s.startsWith("0") && s.length()>1)
            s=s.substring(1);
        return s;
    }
     
    /**
     * Returns -1 for a character outside the active digits.
     */
    public int c2i(char c)  {   return getAbc().indexOf(c,0);    }

    /**
     * Values outside 0 to length-1 become the error character '?'.
     */
    public char i2c(int i)
    {   if (i>=0 && i<length)
            return getAbc().charAt( i );
        return error_char;
    }
  
    /**
     * Reads the i-th character counting from the right, starting at 1. Positions past the left end
     * read as '0', which pads the shorter operand in the column loops.
     */
    char charAtR(String s, int i)
    {   if (i>s.length())
            return '0';
        return s.charAt(s.length()-i);
    }

    /**
     * A sign, slash, dot or comma after the first position means the string is not a natural.
     * Every other character must be a digit of the alphabet below base. An empty string counts as
     * natural.
     */
    public boolean isNat(int base, String s)
    {   int dashPos = s.indexOf('-');
        int plusPos = s.indexOf('+');
        int slashPos = s.indexOf('/');
        int dotPos = s.indexOf('.');
        int commaPos = s.indexOf(',');
        if ( dashPos > 0 || plusPos > 0 || slashPos > 0 || dotPos > 0 || commaPos > 0)
            return false;
        boolean result = true;
        int p = s.length();
        // The first character is not checked when it is a sign or a point: isRat reads "-1" and
        // isDec ".5" through here.
        if (p > 0 && "-+/.,".indexOf(s.charAt(0)) >= 0) p-=1;
        // charAtR(s,p) is index s.length()-p, so counting p down walks the string left to right.
        // The walk stops at the first character that is not a digit below base, such as 9 in base
        // 8.
        while (p > 0 && result)
        {   int d = c2i(charAtR(s,p));
            if (d >= 0 && d < base) result = true;
            else result = false;
            p-=1; 
        }
        return result;
    }
     
    /**
     * Accepts only the mixed form whole+numerator/denominator, with '+' after the first position
     * and '/' after the '+', each part checked by isNat. 1+2/3 passes; 2/3 fails because it has no
     * '+'.
     */
    public boolean isRat(int base, String s)
    {   boolean result = false;
        int plusPos = s.indexOf('+');
        int slashPos = s.indexOf('/');
        if (plusPos < 0 || slashPos < 0)
            result = false;
        else
            if ( plusPos > 0 && slashPos > plusPos )
            {   boolean r1 = isNat(base, s.substring(0,plusPos));
                boolean r2 = isNat(base, s.substring(plusPos+1,slashPos));
                boolean r3 = isNat(base, s.substring(slashPos+1));
                if (r1 && r2 && r3) result = true;
            }
        return result;
    }
     
    /**
     * The loop keeps running past both operands while a carry remains. In base 10, 95 plus 7 gives
     * 2 carry 1, then 0 carry 1, then 1, so the result is 102.
     */
    public String plusNat(int base, String s1, String s2)
    {   String result="";
        int a=0,x=0,y=0,z=0;
        for (int i=1; i<=s1.length() || i<=s2.length() || a>0; i++)
        {   x = c2i(charAtR(s1,i));
            y = c2i(charAtR(s2,i));
            z = x + y + a;
            a = z/base;
            result=i2c(z%base)+result;
        }
    return result;
    }

    /**
     * Adds the digits of s one at a time, starting from the empty sum, which charAtR pads as '0';
     * 123 in base 10 gives 6.
     */
    public String cipherSum(int base, String s)
    {   String SUM="";
        for (int i=0; i<s.length(); i++)
                SUM=this.plusNat(base, SUM, s.charAt(i)+"");
        return SUM;
    }

    /**
     * Returns the difference, or the marker -1 when s2 is larger, which shows as a borrow left
     * after the top column. In base 10, 100 minus 1 borrows twice and yields 099, trimmed to 99; 1
     * minus 5 ends with a borrow and gives -1.
     */
    String minus0(int base, String s1, String s2)
    {   String result="";
        int a=0,x=0,y=0,z=0;
        for (int i=1; i<=s1.length() || i<=s2.length(); i++)
        {   x = c2i(charAtR(s1,i));
            y = c2i(charAtR(s2,i));
            z = x - y - a;
            if (z<0)
            {   a=0;
                // For digits below base, x-y-a is at least -base, so one pass is enough.
                while (z<0)
                {   z+=base;
                    a++;
                }
            }
            else a=0;
            result=i2c(z)+result;
        }
        if (a>0)    return "-1";
        else        return checkNat(result);
  }
  
    public String minusNat(int base, String s1, String s2)
    {   String result=minus0(base,s1, s2);
        // The identity test matches because minus0 returns the same interned literal. The operands
        // are then swapped and '-' is prefixed, so 3 minus 10 gives -7.
        if ( result == "-1")
            result= "-"+minus0(base, s2, s1);
        return checkNat(result);
    }
    
    /**
     * Only the outcome of minus0 is needed: the marker means less, and a result that checkNat
     * reduced to 0 means equal.
     */
    public char compareNat(int base, String s1, String s2)
    {   String s=minus0(base, s1, s2);
        switch(s)
        {   case "-1": return '<';
            case "0": return '=';
            default: return '>';
        }
    }

    /**
     * Multiplies s by the single digit c. In base 10, 47 times 3 gives 1 carry 2, then 4 carry 1,
     * then 1, so 141.
     */
    String multi0(int base, String s, char c)  // c ... char
    { 	String result="";
        int a=0,x=0,z=0;
        for (int i=1; i<=s.length() || a>0; i++)
        {   x = c2i(charAtR(s,i));
            z = x * c2i(c) + a;
            a = z / base;
            result = i2c(z % base) + result;
        }
        return checkNat(result);
    }

    /**
     * Appending n zeros multiplies by base to the n-th power.
     */
    String add0(String s, int n)
    {   for (int i=1; i<=n; i++)  s+="0";
        return s;	
    }
 
    /**
     * Long multiplication: the i-th digit from the right of s2 multiplies s1 shifted by i-1
     * places, and the partial products are summed. In base 10, 12 times 34 adds 48 and 360 to give
     * 408.
     */
    public String multiNat(int base, String s1, String s2)
    { 	if (this.isZero(s1) || this.isZero(s2)) return "0";
        if (s1.equals("1"))  return s2;
        if (s2.equals("1")) return s1;
        String result = "";// inicializace
        String s = "";
        for (int i=1; i<=s2.length(); i++)
        {   s = this.add0(s1, i-1);
            s = this.multi0(base, s, charAtR(s2,i));
            result = this.plusNat(base, s, result);
        }
        return result;
    }
 
    public boolean isZero(String s)
    { 	if (checkNat(s).equals("0")) return true;
        else return false;
    }

 
    /**
     * Gives the text before '/', the whole string when there is none, and 0 for an empty string.
     */
    public String numPart(String s)
    { 	int slashPos = s.indexOf('/');
        if (slashPos>=0)
            return s.substring(0,slashPos);
        else
            if (s.isEmpty())
                return "0";
            else
                return s;
    }
 
    /**
     * Gives the text after '/', or 1 when there is none, so a whole number reads as over 1.
     */
    public String denPart(String s)
    { 	int slashPos = s.indexOf('/');
        if (slashPos >= 0)
            return s.substring(slashPos+1);
        else
            return "1";
    }
 
    public String divNat(int base, String s1, String s2)
    { 	if (isZero(s1) && isZero(s2))   return error_nan;
        if (isZero(s2))     return error_infinity;
        if (s2.equals("1")) return s1;
        if (isZero(s1))     return "0";
        String result="", s="";
        char c;
        int s1L=s1.length(), s2L=s2.length();
        switch(compareNat(base,s1, s2))
        {   case '<': return "0+"+s1+"/"+s2;
            case '=': return "1";
            default:
                // s is the running remainder with the next digit brought down, and j-1 is the
                // index in s1 of that digit. The first window takes s2L digits, or one more when
                // those are smaller than s2, so s always stays below s2 times base.
                for (int j=0; j<=s1L;)
                {   if (s.isEmpty())
                    {   int k=j;
                        s=s1.substring(j,j+s2L);
                        j+=s2L;
                        if (compareNat(base, s, s2) == '<')
                        {   s=s1.substring(k,k+s2L+1);
                            j+=1;
                        }
                    }
                    else s+=s1.charAt(j-1);

                    // y keeps the product s2*m for the chosen digit; it starts at 0 for m=0.
                    String y="0";
                    int m=0, i, M=base;

                    // půlením hledá největší číslici m, pro kterou s2*m <= s
                    while (M-m>1)
                    {   i=(M+m)/2;
                        String x=this.multi0(base, s2, i2c(i));
                        c=this.compareNat(base, x, s);
                        switch (c)
                        { case '>': M=i; break;
                          default: m=i;
                                   y=x;
                        }
                    }
                    result+=i2c(m);
                    s=this.minusNat(base, s, y);
                    j++;
                }
                result=this.checkNat(result);
                // For 157/12 in base 10 the digits are 1 (from 15) and 3 (from 37), which leaves
                // 1, so the result is 13+1/12.
                if (s.equals("0"))
                    return result;
                else
                    return result+"+"+s+"/"+s2;
        }
    }
    
}
