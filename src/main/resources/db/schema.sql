-- Tables of the base-business layer. Run on each data source at start; safe to run again.

CREATE TABLE IF NOT EXISTS sys_parameter (
    param_category_id VARCHAR(64)   NOT NULL,
    param_id          VARCHAR(64)   NOT NULL,
    param_val         VARCHAR(1000),
    param_name        VARCHAR(200),
    param_desc        VARCHAR(500),
    param_stat        VARCHAR(2),
    last_modify_user  VARCHAR(64),
    last_modify_time  VARCHAR(14),
    PRIMARY KEY (param_category_id, param_id)
);

-- funds accounts
CREATE SEQUENCE IF NOT EXISTS seq_funds_account;
CREATE SEQUENCE IF NOT EXISTS seq_funds_account_entry;

CREATE TABLE IF NOT EXISTS funds_account_info (
    funds_account_id   BIGINT       NOT NULL PRIMARY KEY,
    funds_account_name VARCHAR(200),
    funds_account_type VARCHAR(2)   NOT NULL,
    use_type           VARCHAR(8),
    currency_code      VARCHAR(8),
    total_amt          BIGINT       NOT NULL,
    left_amt           BIGINT       NOT NULL,
    status             VARCHAR(1),
    account_amt_type   VARCHAR(1),
    last_modify_user   VARCHAR(64),
    last_modify_time   VARCHAR(14)
);

CREATE TABLE IF NOT EXISTS funds_account_associate (
    funds_account_id BIGINT      NOT NULL,
    rel_resource_id  VARCHAR(64) NOT NULL,
    rel_type         VARCHAR(2)  NOT NULL,
    PRIMARY KEY (rel_resource_id, rel_type)
);

CREATE TABLE IF NOT EXISTS funds_account_entry (
    funds_entry_seq_no     BIGINT     NOT NULL PRIMARY KEY,
    use_type               VARCHAR(8),
    debit_account_id       BIGINT     NOT NULL,
    credit_account_id      BIGINT     NOT NULL,
    amount                 BIGINT     NOT NULL,
    funds_bill_id          VARCHAR(64),
    funds_entry_flag       VARCHAR(1),
    rel_funds_entry_seq_no BIGINT,
    last_modify_user       VARCHAR(64),
    last_modify_time       VARCHAR(14)
);

CREATE TABLE IF NOT EXISTS funds_account_entry_reverse (
    funds_entry_seq_no     BIGINT     NOT NULL PRIMARY KEY,
    use_type               VARCHAR(8),
    debit_account_id       BIGINT     NOT NULL,
    credit_account_id      BIGINT     NOT NULL,
    amount                 BIGINT     NOT NULL,
    funds_bill_id          VARCHAR(64),
    funds_entry_flag       VARCHAR(1),
    rel_funds_entry_seq_no BIGINT,
    last_modify_user       VARCHAR(64),
    last_modify_time       VARCHAR(14)
);

CREATE TABLE IF NOT EXISTS funds_account_dtl (
    funds_account_dtl_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    funds_account_id     BIGINT     NOT NULL,
    funds_entry_seq_no   BIGINT     NOT NULL,
    amount               BIGINT     NOT NULL,
    amount_flag          VARCHAR(2) NOT NULL,
    before_bal           BIGINT     NOT NULL,
    after_bal            BIGINT     NOT NULL,
    last_modify_time     VARCHAR(14)
);

-- business locks
CREATE TABLE IF NOT EXISTS busi_lock (
    biz_code    VARCHAR(64)  NOT NULL,
    lock_key    VARCHAR(32)  NOT NULL,
    key_content VARCHAR(500) NOT NULL,
    locker_id   VARCHAR(64)  NOT NULL,
    lock_time   TIMESTAMP    DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (biz_code, lock_key)
);

CREATE TABLE IF NOT EXISTS busi_lock_his (
    biz_code    VARCHAR(64)  NOT NULL,
    lock_key    VARCHAR(32)  NOT NULL,
    key_content VARCHAR(500) NOT NULL,
    locker_id   VARCHAR(64)  NOT NULL,
    lock_time   TIMESTAMP,
    unlocker_id VARCHAR(64),
    unlock_time TIMESTAMP    DEFAULT CURRENT_TIMESTAMP
);

-- currencies and their units
CREATE TABLE IF NOT EXISTS currency_code_map (
    uni_currency_code VARCHAR(8) NOT NULL PRIMARY KEY,
    sys_currency_code VARCHAR(8) NOT NULL,
    chinese_name      VARCHAR(64),
    display_unit      VARCHAR(16),
    inner_unit        VARCHAR(16)
);

CREATE TABLE IF NOT EXISTS currency_unit (
    currency_code      VARCHAR(8)  NOT NULL,
    currency_unit      VARCHAR(16) NOT NULL,
    relation_base_unit VARCHAR(16) NOT NULL,
    PRIMARY KEY (currency_code, currency_unit)
);

-- file control
CREATE SEQUENCE IF NOT EXISTS seq_file_ctrl_info;
CREATE SEQUENCE IF NOT EXISTS seq_file_proc_dtl;

CREATE TABLE IF NOT EXISTS file_ctrl_info (
    file_id          BIGINT      NOT NULL PRIMARY KEY,
    file_name        VARCHAR(200),
    file_type        VARCHAR(2),
    file_busi_type   VARCHAR(3),
    file_state       VARCHAR(3),
    source_address   VARCHAR(500),
    save_address     VARCHAR(500),
    create_time      VARCHAR(14),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(14)
);

CREATE TABLE IF NOT EXISTS file_proc_dtl (
    proc_dtl_id  BIGINT NOT NULL PRIMARY KEY,
    file_id      BIGINT NOT NULL,
    line_no      VARCHAR(16),
    line_content VARCHAR(4000),
    proc_state   VARCHAR(2),
    proc_info    VARCHAR(500),
    create_time  VARCHAR(14)
);

-- process control
CREATE SEQUENCE IF NOT EXISTS seq_process_ctrl;

CREATE TABLE IF NOT EXISTS process_ctrl (
    process_seq_no          BIGINT       NOT NULL PRIMARY KEY,
    process_type            VARCHAR(64)  NOT NULL,
    process_status          VARCHAR(64)  NOT NULL,
    process_rel_info        VARCHAR(500),
    process_rel_resource_id VARCHAR(64),
    additional_info         VARCHAR(1000),
    version                 BIGINT       NOT NULL,
    create_time             VARCHAR(14),
    last_modify_time        VARCHAR(14),
    last_modify_user        VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS process_flow (
    process_seq_no     BIGINT      NOT NULL,
    process_step_no    INT         NOT NULL,
    before_step_status VARCHAR(32),
    after_step_status  VARCHAR(32),
    step_remark        VARCHAR(500),
    last_modify_time   VARCHAR(14),
    last_modify_user   VARCHAR(64),
    PRIMARY KEY (process_seq_no, process_step_no)
);

-- saved messages
CREATE SEQUENCE IF NOT EXISTS seq_sms_send;

CREATE TABLE IF NOT EXISTS sms_send (
    id              BIGINT NOT NULL PRIMARY KEY,
    content         VARCHAR(4000),
    show_content    VARCHAR(4000),
    target_no       VARCHAR(200),
    create_time     VARCHAR(14),
    create_date     VARCHAR(8),
    sms_type        VARCHAR(2),
    send_state      VARCHAR(2),
    send_form       VARCHAR(2),
    send_err_info   VARCHAR(200),
    sms_valid_date  VARCHAR(8),
    fact_send_count VARCHAR(8),
    sms_level       VARCHAR(2),
    momt_type       VARCHAR(1)
);
