/*
 * Has no fields; resetPwdAccount returns null instead of an instance.
 */
package cn.nortalin.secrity.account.web.json.pack6;

public class ResetPwdAccountResponse {

    //通过json传给前台的返回值属性对象
}
