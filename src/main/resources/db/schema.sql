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
