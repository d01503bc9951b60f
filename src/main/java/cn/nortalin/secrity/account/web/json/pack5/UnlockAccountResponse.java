/*
 * Has no fields; unlockAccount returns null instead of an instance.
 */
package cn.nortalin.secrity.account.web.json.pack5;

public class UnlockAccountResponse {

    //通过json传给前台的返回值属性对象
}
