/*
 * Has no fields; updatePassword returns null instead of an instance.
 */
package cn.nortalin.secrity.account.web.json.pack7;

public class UpdatePasswordResponse {

    //通过json传给前台的返回值属性对象
}
