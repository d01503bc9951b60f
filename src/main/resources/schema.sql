CREATE TABLE IF NOT EXISTS SSO_BASE_ACCOUNT (
    account_id VARCHAR(64) PRIMARY KEY,
    account_name VARCHAR(128),
    login_name VARCHAR(128),
    password VARCHAR(128),
    email VARCHAR(128),
    mobile VARCHAR(32),
    code_num VARCHAR(64),
    weixin_id VARCHAR(128),
    ding_talk_id VARCHAR(128),
    enabled INT,
    locked INT,
    create_time TIMESTAMP,
    modity_time TIMESTAMP,
    last_login_time TIMESTAMP,
    password_chang_time TIMESTAMP,
    type INT,
    tenant_id VARCHAR(64),
    user_id VARCHAR(64),
    worker_num VARCHAR(64),
    is_protected INT
);

CREATE TABLE IF NOT EXISTS SSO_BASE_APP (
    app_id VARCHAR(64) PRIMARY KEY,
    app_key VARCHAR(64),
    app_name VARCHAR(128),
    app_icon VARCHAR(256),
    app_secret VARCHAR(64),
    app_describe VARCHAR(512),
    app_type VARCHAR(32),
    create_time TIMESTAMP,
    modify_time TIMESTAMP,
    status INT,
    is_protected INT,
    app_owner VARCHAR(128),
    owner_contact VARCHAR(128),
    app_name_en VARCHAR(128),
    app_o_s VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS oauth_client_details (
    client_id VARCHAR(256) PRIMARY KEY,
    resource_ids VARCHAR(256),
    client_secret VARCHAR(256),
    scope VARCHAR(256),
    authorized_grant_types VARCHAR(256),
    web_server_redirect_uri VARCHAR(256),
    authorities VARCHAR(256),
    access_token_validity INTEGER,
    refresh_token_validity INTEGER,
    additional_information VARCHAR(4096),
    autoapprove VARCHAR(256)
);
