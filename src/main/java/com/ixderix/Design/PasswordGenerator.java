package com.ixderix.Design;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Builds passwords using SecureRandom, with a required count for each character class.
 */
class PasswordGenerator {

    /**
     * Generates a random password of random length between minLength and maxLength
     * with the given counts of capital letters, small letters, digits and symbols;
     * remaining positions are filled with any of those characters.
     */
    public static char[] generatePassword(int minLength, int maxLength,
                                          int noOfCAPSAlpha, int noOfDigits, int noOfSplChars, int noOfSmal) {

        Random generator = new SecureRandom();
        // The length is uniform in [minLength, maxLength]: 8 and 12 give nextInt(5) + 8, which
        // yields 8 to 12. maxLength must not be below minLength, or nextInt throws.
        char[] pswd = new char[generator.nextInt(maxLength-minLength+1) + minLength];

        // Each class writes only into free slots. The four counts together must not exceed the
        // drawn length, or pickFreeIndex never returns.
        for(int i = 0; i< noOfCAPSAlpha; i++) {
            int position = PasswordGenerator.pickFreeIndex(generator, pswd.length, pswd);
            pswd[position] = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                    .charAt(generator.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()));
        }

        for(int i = 0; i < noOfSmal; i++) {
            int position = PasswordGenerator.pickFreeIndex(generator, pswd.length, pswd);
            pswd[position] = "abcdefghijklmnopqrstuvwxyz"
                    .charAt(generator.nextInt("abcdefghijklmnopqrstuvwxyz".length()));
        }

        for(int i = 0; i< noOfDigits; i++) {
            int position = PasswordGenerator.pickFreeIndex(generator, pswd.length, pswd);
            pswd[position] = "0123456789".charAt(generator.nextInt("0123456789".length()));
        }

        for(int i = 0; i< noOfSplChars; i++) {
            int position = PasswordGenerator.pickFreeIndex(generator, pswd.length, pswd);
            pswd[position] = "!@#$%^&*(){}[]_=+-/|`~?><,.:;'"
                    .charAt(generator.nextInt("!@#$%^&*(){}[]_=+-/|`~?><,.:;'".length()));
        }

        // A zero char marks a slot that is still empty, since a new char array starts all zero.
        // Such slots get a character from any class.
        for(int i = 0; i< pswd.length; i++) {
            if(pswd[i]==0) {
                pswd[i] = "ABCDEFGHIJKLMNOPQRSTUVWXYZ!@#$%^&*(){}[]_=+-/|`~?><,.:;'0123456789abcdefghijklmnopqrstuvwxyz"
                        .charAt(generator.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZ!@#$%^&*(){}[]_=+-/|`~?><,.:;'0123456789abcdefghijklmnopqrstuvwxyz"
                        .length()));
            }
        }

        return pswd;
    }

    /**
     * Returns a random index of a position in the password array that is not yet filled
     */
    private static int pickFreeIndex(Random generator, int length, char[] password) {
        int index = 0;

        // Retries until it hits an empty slot. If no slot is empty, the loop never ends.
        for(;;) {
            index = generator.nextInt(length);
            if (password[index] == 0)
                break;
        }
        return index;
    }
}
