-- Seed rows, run on each data source after schema.sql; MERGE keeps it safe to run again.

-- largest result an "excel" (unpaged) query may return
MERGE INTO sys_parameter (param_category_id, param_id, param_val, param_name, param_stat)
    KEY (param_category_id, param_id)
    VALUES ('SELECT_RESULTS_MAX_LIMIT', 'DEFAULT_LIMIT', '30000', 'default limit', '00');

-- currency 156 (renminbi): shown in yuan, kept in fen
MERGE INTO currency_code_map (uni_currency_code, sys_currency_code, chinese_name, display_unit, inner_unit)
    KEY (uni_currency_code)
    VALUES ('156', 'CNY', '人民币', 'yuan', 'fen');
MERGE INTO currency_unit (currency_code, currency_unit, relation_base_unit) KEY (currency_code, currency_unit)
    VALUES ('CNY', 'yuan', '1'), ('CNY', 'jiao', '10'), ('CNY', 'fen', '100');

-- the WS / HttpInvoker user (WS_USER: id = user name, value = password) and the client IPs
-- it stands for (WS_IP: id = IP, value = user name); change them for any real use
MERGE INTO sys_parameter (param_category_id, param_id, param_val, param_name, param_stat)
    KEY (param_category_id, param_id)
    VALUES ('WS_USER', 'local', 'change-me', 'local user', '00'),
           ('WS_IP', '127.0.0.1', 'local', 'local client', '00'),
           ('WS_IP', '0:0:0:0:0:0:0:1', 'local', 'local client', '00'),
           ('WS_IP', '::1', 'local', 'local client', '00');

-- the bean that sends (or receives) each message type
MERGE INTO sys_parameter (param_category_id, param_id, param_val, param_stat) KEY (param_category_id, param_id)
    VALUES ('MESSAGE_SERVICES', 'SEND_EMAIL', 'sendEmailCoreService', '00'),
           ('MESSAGE_SERVICES', 'SEND_EMAIL_SLT', 'uniteSendEmailCoreService', '00'),
           ('MESSAGE_SERVICES', 'SEND_SMS', 'sendSmsCoreWithWsService', '00'),
           ('MESSAGE_SERVICES', 'SEND_SMS_SLT', 'uniteSendSmsCoreService', '00'),
           ('MESSAGE_SERVICES', 'SEND_SMS_XW_MT', 'xwSendSmsCoreService', '00'),
           ('MESSAGE_SERVICES', 'SEND_SMS_XW_MO', 'xwReceiveSmsCoreService', '00');
