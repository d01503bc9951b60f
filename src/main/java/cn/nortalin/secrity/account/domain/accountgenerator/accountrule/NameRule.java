/*
 * Login-name rule that turns the account name into toneless lowercase pinyin. Unlike the email and
 * phone rules, it resolves a clash by appending a numeric suffix instead of failing. getAccount
 * builds the base name, and the overridden checkAndHandleAccount scans the tenant's stored names
 * for the next free number that is not blacklisted.
 */
package cn.nortalin.secrity.account.domain.accountgenerator.accountrule;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.accountgenerator.AccountAbstractRule;
import cn.nortalin.secrity.account.domain.accountgenerator.AccountAssignRule;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.exception.BaseAccountException;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class NameRule extends AccountAbstractRule implements AccountAssignRule {

    @Override
    public String getAccount(BaseAccount baseAccount) throws BaseAccountException {
        HanyuPinyinOutputFormat hanyuPinyinOutputFormat = new HanyuPinyinOutputFormat();
        hanyuPinyinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        hanyuPinyinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so 绿 becomes lv.
        hanyuPinyinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        // All whitespace is removed, not only the ends, before lowercasing. A null name fails
        // here, and generateAccount rewraps that error.
        String userName = StringUtils.trimAllWhitespace(baseAccount.getAccountName()).toLowerCase();
        String pinyinName;
        try {
            // The empty separator joins syllables directly. The final true keeps non-Chinese
            // characters, so 张san yields zhangsan.
            pinyinName = PinyinHelper.toHanYuPinyinString(userName,hanyuPinyinOutputFormat,"",true);
        } catch (Exception e) {
            throw new BaseAccountException("根据姓名转换拼音失败：" + e.getMessage());
        }
        // Falls back to the cleaned name when conversion yields no text.
        if(!StringUtils.hasText(pinyinName)){
            pinyinName = userName;
        }
        return pinyinName;
    }

    @Override
    public boolean supported(Integer accountRules) {
        return AccountProperties.LOGINNAME_AUTOGENERATE_RULE_PINYIN.equals(accountRules);
    }

    @Override
    public String checkAndHandleAccount(String loginName,String tenantID) throws BaseAccountException {
        try {
            return super.checkAndHandleAccount(loginName, tenantID);
        }catch (BaseAccountException e){
            Integer maxSuffix = 0;
            List<String> accountByLoginName = baseAccountService.getLoginNamesByLoginName(loginName,tenantID);
            // Keeps only the exact name or the name followed by digits; Pattern.quote makes
            // characters such as dots in the name literal.
            List<String> accountList = accountByLoginName.stream().filter(v -> v.matches(Pattern.quote(loginName) + "\\d+") || v.equals(loginName)).collect(Collectors.toList());
            for(String accountName : accountList){
                String suffixStr = accountName.substring(loginName.length());
                Integer suffix;
                // The bare name counts as suffix 0. A digit run beyond int range makes
                // Integer.valueOf throw NumberFormatException.
                if("".equals(suffixStr)){
                    suffix = 0;
                }else{
                    suffix = Integer.valueOf(suffixStr);
                }
                if(suffix > maxSuffix){
                    maxSuffix = suffix;
                }
            }
            String accountName = loginName;
            // When no stored name passes the filter, loginName is returned without a suffix.
            if (accountList.size() > 0) {
                boolean inBlack = true;

                // 黑名单：禁用的后缀数字
                String blackNameStr = accountProperties.getLoginNameAllocate().getPinyinNotUseSuffix();
                // Steps past the highest suffix and skips numbers listed in the comma-separated
                // blacklist. With zhangsan, zhangsan1 and zhangsan3 stored and a blacklist of 4,
                // the result is zhangsan5.
                while (inBlack){

                    maxSuffix ++;
                    inBlack = ArrayUtils.contains(blackNameStr.split(","), maxSuffix + "");
                }
                accountName += maxSuffix;
            }
            return accountName;
        }
    }
}
