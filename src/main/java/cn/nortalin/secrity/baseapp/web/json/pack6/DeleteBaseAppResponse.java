/*
 * Declares no properties, so it carries no data of its own.
 */
package cn.nortalin.secrity.baseapp.web.json.pack6;

public class DeleteBaseAppResponse {

    //通过json传给前台的返回值属性对象
}
