/*
 * Persistence contract for apps; TABLE_CODE names the table the implementation passes to its
 * generic add, update, get and delete calls. deleteData returns the appKeys of the rows it
 * removed.
 */
package cn.nortalin.secrity.baseapp.domain.service;

import cn.nortalin.secrity.baseapp.domain.entity.BaseApp;

import com.goldgov.nortalin.service.Page;

import java.util.List;
import java.util.Map;

public interface BaseAppService {

    String TABLE_CODE = "SSO_BASE_APP";
    BaseApp addData(BaseApp baseApp) throws Exception;

    List<String> deleteData(String[] ids);

    BaseApp updateData(BaseApp baseApp)  throws Exception;

    BaseApp getData(String id);

    List<BaseApp> listData(Page page, Map paramMap);

    BaseApp restSecret(String id);
}
