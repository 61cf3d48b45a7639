package com.brareto.network.optional;

/**
 * A request body that asks to be sent encrypted; clearText is what gets encrypted
 * (template.DataEncryptInterceptor).
 */
public interface ExpectEncrypt {

    String clearText();
}
