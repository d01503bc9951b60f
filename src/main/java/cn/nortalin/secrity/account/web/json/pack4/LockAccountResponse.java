/*
 * Has no fields; lockAccount returns null instead of an instance.
 */
package cn.nortalin.secrity.account.web.json.pack4;

public class LockAccountResponse {

    //通过json传给前台的返回值属性对象
}
