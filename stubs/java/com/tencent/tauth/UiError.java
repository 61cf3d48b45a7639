/* Plain stand-in for QQ sign-in (com.tencent.tauth, see Tencent): the error a login reports. */
package com.tencent.tauth;

public class UiError {
}
