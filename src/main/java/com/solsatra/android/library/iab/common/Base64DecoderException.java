/*
 * Checked exception with an optional message; both constructors pass straight through to
 * Exception.
 */
package com.solsatra.android.library.iab.common;

public class Base64DecoderException extends Exception 
{
    public Base64DecoderException() 
    {
        super();
    }
    
    public Base64DecoderException(String message)
    {
        super(message);
    }
}
