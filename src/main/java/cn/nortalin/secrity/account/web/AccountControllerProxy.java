/*
 * Defines the account web operations: listing accounts by filters with paging, enabling,
 * disabling, locking and unlocking accounts, resetting and updating passwords, and reading the
 * password rule. Each command takes its own model type and returns its own response type, and
 * every method declares JsonException.
 */
package cn.nortalin.secrity.account.web;

import cn.nortalin.secrity.account.web.json.pack1.ListAccountResponse;
import cn.nortalin.secrity.account.web.json.pack2.EnableAccountResponse;
import cn.nortalin.secrity.account.web.json.pack3.DisableAccountResponse;
import cn.nortalin.secrity.account.web.json.pack4.LockAccountResponse;
import cn.nortalin.secrity.account.web.json.pack5.UnlockAccountResponse;
import cn.nortalin.secrity.account.web.json.pack6.ResetPwdAccountResponse;
import cn.nortalin.secrity.account.web.json.pack7.UpdatePasswordResponse;
import cn.nortalin.secrity.account.web.json.pack8.GetPasswordRuleResponse;
import cn.nortalin.secrity.account.web.model.DisableAccountModel;
import cn.nortalin.secrity.account.web.model.EnableAccountModel;
import cn.nortalin.secrity.account.web.model.LockAccountModel;
import cn.nortalin.secrity.account.web.model.ResetPwdAccountModel;
import cn.nortalin.secrity.account.web.model.UnlockAccountModel;
import cn.nortalin.secrity.account.web.model.UpdatePasswordModel;

import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.web.exception.JsonException;

import java.util.List;

public interface AccountControllerProxy {

  	/**
  	 * Every filter is a String or a boxed number, so callers can pass null. How a null filter is
  	 * treated is left to the implementation, and Page carries the paging request.
  	 */
  	List<ListAccountResponse> listAccount(String loginName, String mobile, String email, String workerNum, Integer enabled, Integer locked, Integer type, String tenantID, Page page)  throws JsonException;

  	EnableAccountResponse enableAccount(EnableAccountModel enableAccountModel)  throws JsonException;

  	DisableAccountResponse disableAccount(DisableAccountModel disableAccountModel)  throws JsonException;

  	LockAccountResponse lockAccount(LockAccountModel lockAccountModel)  throws JsonException;

  	UnlockAccountResponse unlockAccount(UnlockAccountModel unlockAccountModel)  throws JsonException;

  	/**
  	 * A reset and an update are separate operations with separate models, so an implementation can
  	 * apply different checks to each.
  	 */
  	ResetPwdAccountResponse resetPwdAccount(ResetPwdAccountModel resetPwdAccountModel)  throws JsonException;

  	UpdatePasswordResponse updatePassword(UpdatePasswordModel updatePasswordModel)  throws JsonException;

  	/**
  	 * Takes no input, so the rule it returns does not depend on any account or tenant passed by
  	 * the caller.
  	 */
  	GetPasswordRuleResponse getPasswordRule()  throws JsonException;
}
