-- Seed rows, run on each data source after schema.sql; MERGE keeps it safe to run again.

-- largest result an "excel" (unpaged) query may return
MERGE INTO sys_parameter (param_category_id, param_id, param_val, param_name, param_stat)
    KEY (param_category_id, param_id)
    VALUES ('SELECT_RESULTS_MAX_LIMIT', 'DEFAULT_LIMIT', '30000', 'default limit', '00');
