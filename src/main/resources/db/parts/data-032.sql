-- The iPaaS interfaces of the Asian Metal price fetch (AsianMetalPriceDataJob, the bulk material
-- price scan through iPaaS), set for the platform account that every tenant falls back to.
INSERT IGNORE INTO els_ipaas_config (id, els_account, interface_name, srm_interface_code, interface_code,
                                     create_by, create_time, update_by, update_time, is_deleted)
VALUES ('1000000000000032001', '100000', '亚洲金属网规格明细', 'getAsianmetalSpecificationDetail', 'getAsianmetalSpecificationDetail',
        'els', NOW(), 'els', NOW(), 0),
       ('1000000000000032002', '100000', '亚洲金属网报价', 'getAsianmetalPrice', 'getAsianmetalPrice',
        'els', NOW(), 'els', NOW(), 0);
