-- Seed data: the tenant account 100000 and its administrator, so that one can log in.
-- INSERT IGNORE keeps this safe to run on every start: rows that exist are left as they are.
--
-- Administrator: ELS account 100000, sub-account admin, password Admin@123.
-- The stored password is PasswordUtil.encrypt("100000_admin", "Admin@123", salt):
-- PBKDF2-HMAC-SHA256, 1000 rounds, 256 bits, salt "100000_admin:" + salt, hex.

-- Tenant (company account), status 1 = normal, valid until 2099
INSERT IGNORE INTO els_tenant (id, els_account, company_name, account_status, expiry_date,
                               create_by, create_time, update_by, update_time, is_deleted)
VALUES ('1000000000000000001', '100000', '默认企业', '1', '2099-12-31',
        'admin', NOW(), 'admin', NOW(), 0);

-- Administrator sub-account, status 1 = normal
INSERT IGNORE INTO els_subaccount_info (id, els_account, sub_account, realname, password, salt, status,
                                        create_by, create_time, update_by, update_time, is_deleted)
VALUES ('1000000000000000002', '100000', 'admin', '管理员',
        '72ca53b21206ebc2927087137d392da3e50d9332af4c231a0e8aaaeb50f63b85', 'Rk7mQ2xZ', 1,
        'admin', NOW(), 'admin', NOW(), 0);

-- Administrator role of the tenant (role code admin gives the admin flag)
INSERT IGNORE INTO els_role (id, els_account, role_name, role_code, description,
                             create_by, create_time, update_by, update_time, is_deleted)
VALUES ('1000000000000000003', '100000', '企业管理员', 'admin', '企业管理员',
        'admin', NOW(), 'admin', NOW(), 0);

INSERT IGNORE INTO els_user_role (id, els_account, user_id, role_id,
                                  create_by, create_time, update_by, update_time, is_deleted)
VALUES ('1000000000000000004', '100000', '1000000000000000002', '1000000000000000003',
        'admin', NOW(), 'admin', NOW(), 0);
