/*
 * A Spring message source for this module's texts, reading resource bundles from the classpath
 * base name given in the constructor.
 */
package cn.nortalin.secrity.account.i18n;

import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;

@Component
public class NortalinBaseAccountMessageSource extends ReloadableResourceBundleMessageSource {

    public NortalinBaseAccountMessageSource(){
        super.setBasename("classpath:cn/nortalin/security/account/i18n/messages");
    }
}
