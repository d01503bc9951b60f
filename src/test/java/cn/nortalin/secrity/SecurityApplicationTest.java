/*
 * Starts the whole program and checks that the account and application list endpoints answer with
 * code 200, their data and page totals.
 */
package cn.nortalin.secrity;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

class SecurityApplicationTest extends ServiceTestBase {

    @Test
    void startsAndAnswersAccountAndApplicationPages() throws Exception {
        // Seeds one account through the listener; since clearTables runs first, it is the only
        // row, giving a total count of 1.
        assignAccount("t1", "u1", "张三", "13800000001", null);

        mockMvc.perform(get("/account/listAccount"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data[0].loginName").value("zhangsan"))
                .andExpect(jsonPath("$.page.totalCount").value(1));
        // No app is created and SSO_BASE_APP is emptied first, so the list is empty with a total
        // of 0.
        mockMvc.perform(get("/app/listBaseApp"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data").isEmpty())
                .andExpect(jsonPath("$.page.totalCount").value(0));
    }
}
