/*
 * Has no fields; enableAccount returns null instead of an instance.
 */
package cn.nortalin.secrity.account.web.json.pack2;

public class EnableAccountResponse {

    //通过json传给前台的返回值属性对象
}
