/*
 * Has no fields; disableAccount returns null instead of an instance.
 */
package cn.nortalin.secrity.account.web.json.pack3;

public class DisableAccountResponse {

    //通过json传给前台的返回值属性对象
}
