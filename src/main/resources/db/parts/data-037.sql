-- The tenant's default account 1001: the extension jobs and the bus messages act as it
-- (LoginUserUtil.getDefaultLoginUser, MqUtil). It has no password, so nobody logs in with it.
INSERT IGNORE INTO els_subaccount_info (id, els_account, sub_account, realname, status,
                                        create_by, create_time, update_by, update_time, is_deleted)
VALUES ('1000000000000037001', '100000', '1001', '系统默认账号', 1,
        'admin', NOW(), 'admin', NOW(), 0);
