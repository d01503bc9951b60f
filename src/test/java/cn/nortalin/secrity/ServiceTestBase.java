package cn.nortalin.secrity;

import cn.nortalin.secrity.account.event.AccountMQListener;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.amqp.core.Message;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The whole program on an in-memory database, without RabbitMQ: messages are handed to the
 * listener as the broker would hand them.
 */
@SpringBootTest(properties = {"spring.datasource.url=jdbc:h2:mem:security;DB_CLOSE_DELAY=-1",
        "spring.rabbitmq.listener.simple.auto-startup=false"})
@AutoConfigureMockMvc
public abstract class ServiceTestBase {

    @Autowired
    protected MockMvc mockMvc;
    @Autowired
    protected JdbcTemplate jdbcTemplate;
    @Autowired
    private AccountMQListener accountMQListener;

    @BeforeEach
    void clearTables() {
        jdbcTemplate.update("DELETE FROM SSO_BASE_ACCOUNT");
        jdbcTemplate.update("DELETE FROM SSO_BASE_APP");
        jdbcTemplate.update("DELETE FROM oauth_client_details");
    }

    protected void sendAccountMessage(String json) {
        accountMQListener.onMessage(new Message(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** An assignAccount message with these top-level fields; fields given as null are left out. */
    protected void assignAccount(String tenantID, String userID, String accountName, String mobile, String more) {
        sendAccountMessage("{\"actionName\":\"assignAccount\",\"tenantID\":\"" + tenantID + "\",\"userID\":\"" + userID
                + "\",\"accountName\":\"" + accountName + "\",\"mobile\":\"" + mobile + "\"" + (more == null ? "" : "," + more) + "}");
    }
}
