/*
 * Provides a Spring-managed message source that reads localized text from message bundles on the
 * classpath.
 */
package cn.nortalin.secrity.account.config;

import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;

@Component
public class NortalinBaseAppMessageSource extends ReloadableResourceBundleMessageSource {

    public NortalinBaseAppMessageSource(){
        // Locale variants resolve as files like messages_en.properties beside this base name.
        this.setBasename("classpath:cn/nortalin/security/account/static/i18n/messages");
    }
}
