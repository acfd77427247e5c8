package nl.alvilor.rotarydialer;

public final class DialBuffer {

    /**
     * One shared buffer for the whole app, starting empty.
     */
    static String digits = "";

    /**
     * The get digits.
     * 
     * @return the string
     */
    public static String getDigits() {
        return digits;        
    }
    
    /**
     * The append digit.
     * 
     * @param digit the digit
     */
    public static void appendDigit(final int digit) {
        // Appends stop once 15 characters are reached and extra digits are dropped silently. A
        // value above 9 adds several characters, so 14 plus 12 gives 16.
        if (digits.length() < 15) {
            digits += digit;
        }
    }
    
    /**
     * The clear.
     */
    public static void clear() {
        digits = "";
    }
    
    public static void deleteLast() {
        // Does nothing on an empty buffer.
        if (digits.length() > 0) {
            digits = digits.substring(0, digits.length() - 1);
        }
    }
    
    public static boolean hasDigits() {
        return (digits.length() > 0);
    }
}
