/*
 * Exercises the application endpoints under /app through MockMvc, checking each result both in the
 * JSON response and in the database rows written with it. Every app has a row in SSO_BASE_APP and
 * an OAuth client row in oauth_client_details whose client_id is the app's APP_KEY. Because of
 * that link, client() finds the client row through the app row. addApp() creates a fully filled
 * app with status 0 and returns its generated appId. The tests then update, list, reset, protect
 * or delete such apps and check that the two tables stay in step.
 */
package cn.nortalin.secrity.baseapp;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.nortalin.secrity.ServiceTestBase;

import com.jayway.jsonpath.JsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.security.crypto.bcrypt.BCrypt;
import org.springframework.test.web.servlet.ResultActions;

class BaseAppControllerTest extends ServiceTestBase {

    /**
     * Fills every field so later checks can tell which ones an update keeps.
     */
    private String addApp(String appName) throws Exception {
        String body = mockMvc.perform(post("/app/addBaseApp").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"appName\":\"" + appName + "\",\"appNameEn\":\"en\",\"appDescribe\":\"describe\",\"appType\":\"pc-server\","
                                + "\"appOS\":\"android\",\"appOwner\":\"owner\",\"ownerContact\":\"contact\",\"status\":0}"))
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.data.appId");
    }

    /**
     * The map keys are upper-case column names, and every lookup in this class uses them that way.
     */
    private Map<String, Object> app(String appId) {
        return jdbcTemplate.queryForMap("SELECT * FROM SSO_BASE_APP WHERE app_id = ?", appId);
    }

    private Map<String, Object> client(String appId) {
        // Goes through the app row, so a client row can no longer be reached this way once its app
        // row is deleted.
        return jdbcTemplate.queryForMap("SELECT * FROM oauth_client_details WHERE client_id = ?", app(appId).get("APP_KEY"));
    }

    private ResultActions list(String query) throws Exception {
        return mockMvc.perform(get("/app/listBaseApp?" + query));
    }

    @Test
    void addBaseAppStoresTheAppAndItsClientRecord() throws Exception {
        // Only the name is sent; the key, the secret, the protection flag and the client defaults
        // all come from the service.
        String body = mockMvc.perform(post("/app/addBaseApp").contentType(MediaType.APPLICATION_JSON).content("{\"appName\":\"门户\"}"))
                .andReturn().getResponse().getContentAsString();
        String appId = JsonPath.read(body, "$.data.appId");
        String appKey = JsonPath.read(body, "$.data.appKey");

        Map<String, Object> app = app(appId);
        // The key is 24 letters and digits, the secret is 32, and the new app is unprotected. The
        // client row stores a BCrypt hash of the plain secret kept in the app row.
        assertThat(appKey).matches("[0-9A-Za-z]{24}").isEqualTo(app.get("APP_KEY"));
        assertThat((String) app.get("APP_SECRET")).matches("[0-9A-Za-z]{32}");
        assertThat(app.get("IS_PROTECTED")).isEqualTo(0);
        Map<String, Object> client = client(appId);
        assertThat(BCrypt.checkpw((String) app.get("APP_SECRET"), (String) client.get("CLIENT_SECRET"))).isTrue();
        assertThat(client.get("SCOPE")).isEqualTo("user_info");
        assertThat(client.get("AUTHORIZED_GRANT_TYPES")).isEqualTo("authorization_code,refresh_token");
        // By default, access tokens last 7200 seconds (2 hours) and refresh tokens last 604800
        // seconds (7 days).
        assertThat(client.get("ACCESS_TOKEN_VALIDITY")).isEqualTo(7200);
        assertThat(client.get("REFRESH_TOKEN_VALIDITY")).isEqualTo(604800);
        // The client's additional information is JSON holding the app's fields, but neither the
        // key nor the secret.
        String information = (String) client.get("ADDITIONAL_INFORMATION");
        assertThat((String) JsonPath.read(information, "$.appName")).isEqualTo("门户");
        assertThat((String) JsonPath.read(information, "$.appId")).isEqualTo(appId);
        assertThat(information).doesNotContain("appKey", "appSecret");
    }

    @Test
    void listBaseAppFiltersNewestFirstAndPages() throws Exception {
        String first = addApp("财务系统");
        String second = addApp("人事系统");
        addApp("门户");
        // The app set to status 1 lists as offline, while the status-0 app lists as online.
        mockMvc.perform(put("/app/updateStatus?appId=" + second + "&status=1"));

        // The name filter matches a substring, so two of the three apps match. Newest first puts
        // the second app ahead of the first.
        list("appName=系统").andExpect(jsonPath("$.data[*].appId").value(contains(second, first)))
                .andExpect(jsonPath("$.data[0].statusName").value("下线"))
                .andExpect(jsonPath("$.data[1].statusName").value("在线"))
                .andExpect(jsonPath("$.data[1].appOS").value("android"))
                .andExpect(jsonPath("$.data[1].appNameEn").value("en"))
                .andExpect(jsonPath("$.data[1].appDescribe").value("describe"))
                .andExpect(jsonPath("$.data[1].appType").value("pc-server"))
                .andExpect(jsonPath("$.data[1].appOwner").value("owner"))
                .andExpect(jsonPath("$.data[1].ownerContact").value("contact"));
        list("appId=" + first).andExpect(jsonPath("$.data[*].appName").value(containsInAnyOrder("财务系统")));
        list("appKey=" + app(second).get("APP_KEY")).andExpect(jsonPath("$.data[*].appName").value(containsInAnyOrder("人事系统")));
        // The key filter is exact: dropping the first character of a real key finds nothing.
        list("appKey=" + ((String) app(second).get("APP_KEY")).substring(1)).andExpect(jsonPath("$.page.totalCount").value(0));
        // Newest first, the order is the third app, then the second, then the first, so page 2 of
        // size 2 holds only the first.
        list("currentPage=2&pageSize=2").andExpect(jsonPath("$.data[*].appId").value(containsInAnyOrder(first)))
                .andExpect(jsonPath("$.page.totalCount").value(3));
    }

    @Test
    void updateBaseAppChangesOnlyTheFieldsSentAndTheClientInformation() throws Exception {
        String appId = addApp("门户");

        // Only the name and OS are sent. The response still carries the owner and the stored
        // secret, so unsent fields are kept, not cleared.
        mockMvc.perform(put("/app/updateBaseApp").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"appId\":\"" + appId + "\",\"appName\":\"新门户\",\"appOS\":\"IOS\"}"))
                .andExpect(jsonPath("$.data.appName").value("新门户"))
                .andExpect(jsonPath("$.data.appOS").value("IOS"))
                .andExpect(jsonPath("$.data.appOwner").value("owner"))
                .andExpect(jsonPath("$.data.appSecret").value(app(appId).get("APP_SECRET")));

        assertThat(app(appId).get("APP_DESCRIBE")).isEqualTo("describe");
        // The client's additional information is rewritten as well, with the new name and the kept
        // owner.
        String information = (String) client(appId).get("ADDITIONAL_INFORMATION");
        assertThat((String) JsonPath.read(information, "$.appName")).isEqualTo("新门户");
        assertThat((String) JsonPath.read(information, "$.appOwner")).isEqualTo("owner");
    }

    @Test
    void getBaseAppAnswersTheAppOrTheNotFoundMessage() throws Exception {
        String appId = addApp("门户");

        mockMvc.perform(get("/app/getBaseApp?appId=" + appId))
                .andExpect(jsonPath("$.data.appName").value("门户"))
                .andExpect(jsonPath("$.data.isProtected").value(0));
        // An unknown appId does not become a response body. The exception comes out of perform
        // itself, with the not-found message as its root cause.
        assertThatThrownBy(() -> mockMvc.perform(get("/app/getBaseApp?appId=nope"))).hasRootCauseMessage("应用不存在：nope");
    }

    @Test
    void updateStatusChangesOnlyTheStatus() throws Exception {
        String appId = addApp("门户");

        mockMvc.perform(put("/app/updateStatus?appId=" + appId + "&status=1")).andExpect(jsonPath("$.data.status").value(1));

        Map<String, Object> app = app(appId);
        assertThat(app.get("STATUS")).isEqualTo(1);
        assertThat(app.get("APP_NAME")).isEqualTo("门户");
        // appOS is stored in the column APP_O_S; it and the name keep their values after the
        // status change.
        assertThat(app.get("APP_O_S")).isEqualTo("android");
    }

    @Test
    void deleteBaseAppKeepsProtectedAppsAndRemovesTheOthersWithTheirClientRecords() throws Exception {
        String kept = addApp("受保护");
        String deleted = addApp("门户");
        String other = addApp("其他");
        // Protection is set straight in the database, since addApp creates the app unprotected.
        jdbcTemplate.update("UPDATE SSO_BASE_APP SET is_protected = 1 WHERE app_id = ?", kept);
        // Read before the delete, because client() cannot reach the key once the app row is gone.
        Object deletedKey = app(deleted).get("APP_KEY");

        // Both IDs are requested and the call reports 200, yet only the unprotected app is
        // removed.
        mockMvc.perform(delete("/app/deleteBaseApp?appIds=" + kept + "," + deleted)).andExpect(jsonPath("$.code").value(200));

        list("").andExpect(jsonPath("$.data[*].appId").value(containsInAnyOrder(kept, other)));
        // The protected app keeps its client row, while the deleted app's client row is removed
        // with it.
        assertThat(client(kept)).isNotEmpty();
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM oauth_client_details WHERE client_id = ?", Integer.class, deletedKey)).isZero();
    }

    @Test
    void restSecretReplacesTheEncodedSecretAndRefusesDisabledApps() throws Exception {
        String appId = addApp("门户");
        String oldSecret = (String) app(appId).get("APP_SECRET");

        // The new plain secret is returned, stored in the app row and hashed again into the client
        // row, so the old secret no longer matches.
        String body = mockMvc.perform(post("/app/restSecret?appId=" + appId)).andReturn().getResponse().getContentAsString();
        String newSecret = JsonPath.read(body, "$.data.appSecret");

        assertThat(newSecret).matches("[0-9A-Za-z]{32}").isNotEqualTo(oldSecret).isEqualTo(app(appId).get("APP_SECRET"));
        String encoded = (String) client(appId).get("CLIENT_SECRET");
        assertThat(BCrypt.checkpw(newSecret, encoded)).isTrue();
        assertThat(BCrypt.checkpw(oldSecret, encoded)).isFalse();

        // Status 1 disables the app. A reset is then refused with code 500, and the stored secret
        // stays unchanged.
        mockMvc.perform(put("/app/updateStatus?appId=" + appId + "&status=1"));
        mockMvc.perform(post("/app/restSecret?appId=" + appId))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.message").value("应用 " + appId + " 已停用，不能重置密钥"));
        assertThat(app(appId).get("APP_SECRET")).isEqualTo(newSecret);
    }

    @Test
    void updateClientDetailsChangesOnlyWhatIsSent() throws Exception {
        String appId = addApp("门户");
        String clientId = (String) app(appId).get("APP_KEY");

        // Lists go as comma-separated values. Access-token validity and grant types are not sent,
        // so they keep their defaults.
        mockMvc.perform(post("/app/updateClientDetails?appId=" + appId + "&clientId=" + clientId
                        + "&scopes=read,write&resourceIds=api&authorities=ROLE_A&refreshTokenValiditySeconds=60"
                        + "&redirectUris=http://a.example/cb,http://b.example/cb"))
                .andExpect(jsonPath("$.data.clientId").value(clientId))
                .andExpect(jsonPath("$.data.accessTokenValiditySeconds").value(7200))
                .andExpect(jsonPath("$.data.refreshTokenValiditySeconds").value(60))
                .andExpect(jsonPath("$.data.grantTypes").value(containsInAnyOrder("authorization_code", "refresh_token")))
                .andExpect(jsonPath("$.data.redirectUris").value(allOf(
                        containsString("http://a.example/cb"), containsString("http://b.example/cb"))));

        Map<String, Object> client = client(appId);
        assertThat(client.get("SCOPE")).isEqualTo("read,write");
        assertThat(client.get("RESOURCE_IDS")).isEqualTo("api");
        assertThat(client.get("AUTHORITIES")).isEqualTo("ROLE_A");
        assertThat(client.get("AUTHORIZED_GRANT_TYPES")).isEqualTo("authorization_code,refresh_token");
        assertThat(client.get("ACCESS_TOKEN_VALIDITY")).isEqualTo(7200);

        // A second call that sends only grant types replaces them. It keeps the scopes, the
        // refresh validity and the redirect URIs set by the first call.
        mockMvc.perform(post("/app/updateClientDetails?appId=" + appId + "&clientId=" + clientId + "&grantTypes=client_credentials"));
        client = client(appId);
        assertThat(client.get("AUTHORIZED_GRANT_TYPES")).isEqualTo("client_credentials");
        assertThat(client.get("SCOPE")).isEqualTo("read,write");
        assertThat(client.get("REFRESH_TOKEN_VALIDITY")).isEqualTo(60);
        assertThat((String) client.get("WEB_SERVER_REDIRECT_URI")).contains("http://a.example/cb");
    }

    @Test
    void viewClientDetailsByAppIdAndByClientId() throws Exception {
        String appId = addApp("门户");
        Map<String, Object> app = app(appId);
        // This update has no WHERE clause, so every client row gets the redirect URI.
        jdbcTemplate.update("UPDATE oauth_client_details SET web_server_redirect_uri = 'http://a.example/cb'");

        // Looked up by app, clientSecret is the plain secret from the app row.
        mockMvc.perform(get("/app/viewClientDetailsByAppId?appId=" + appId))
                .andExpect(jsonPath("$.data.appId").value(appId))
                .andExpect(jsonPath("$.data.clientId").value(app.get("APP_KEY")))
                .andExpect(jsonPath("$.data.clientSecret").value(app.get("APP_SECRET")))
                .andExpect(jsonPath("$.data.scopes").value(containsInAnyOrder("user_info")))
                .andExpect(jsonPath("$.data.redirectUris").value("http://a.example/cb"));
        // Looked up by client ID, clientSecret is the stored BCrypt hash, and the token and grant
        // fields use snake_case names.
        mockMvc.perform(get("/app/viewClientDetailsByClientId?clientId=" + app.get("APP_KEY")))
                .andExpect(jsonPath("$.data.clientId").value(app.get("APP_KEY")))
                .andExpect(jsonPath("$.data.clientSecret").value(client(appId).get("CLIENT_SECRET")))
                .andExpect(jsonPath("$.data.access_token_validity").value(7200))
                .andExpect(jsonPath("$.data.refresh_token_validity").value(604800))
                .andExpect(jsonPath("$.data.authorized_grant_types").value(containsInAnyOrder("authorization_code", "refresh_token")))
                .andExpect(jsonPath("$.data.redirect_uri").value(containsInAnyOrder("http://a.example/cb")));
    }
}
