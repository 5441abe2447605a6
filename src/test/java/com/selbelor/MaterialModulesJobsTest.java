package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.excel.PurchaseMaterialCodeExportServiceImpl;
import com.selbelor.modules.material.util.SignatureUtils;
import com.selbelor.modules.third.base.util.ClassCompareUtil;
import com.selbelor.modules.uflo.utils.XmlUtils;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Scheduled jobs of part 050 (materials, prices, licences, organisation), run by bean name as the
 * scheduler runs them, and a few of the rules behind them.
 */
class MaterialModulesJobsTest extends SrmTestSupport {

    /**
     * the jobs run on the test thread; a tenant left set would carry into the next test
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * jobs are looked up by bean name as the scheduler finds them, and run with the parameter
     * string it would pass
     */
    private JobRpcService job(String name) {
        return SpringContextUtils.getBean(name, JobRpcService.class);
    }

    @Test
    void categoryPriceRecordsMoveOneStepByTheirDates() {
        // three records, each one date away from its next status
        jdbcTemplate.update("delete from purchase_type_information_record where id in ('typePriceDue', 'typePriceOver', 'typePriceLater')");
        String insert = "insert into purchase_type_information_record (id, els_account, record_status, effective_date, expiry_date, is_deleted)"
                + " values (?, ?, ?, date_add(now(), interval ? day), date_add(now(), interval ? day), 0)";
        // status '2', effective since yesterday, expiring in 30 days: moves to '6'
        jdbcTemplate.update(insert, "typePriceDue", ELS_ACCOUNT, "2", -1, 30);
        // status '6', expired two days ago: moves to '5'
        jdbcTemplate.update(insert, "typePriceOver", ELS_ACCOUNT, "6", -30, -2);
        // status '2', effective only in five days: stays '2'
        jdbcTemplate.update(insert, "typePriceLater", ELS_ACCOUNT, "2", 5, 30);

        TenantContext.setTenant(ELS_ACCOUNT);
        // a null parameter; the tenant comes from TenantContext
        job("srmTypePriceStatusChangeJob").execute(null);

        String sql = "select record_status from purchase_type_information_record where id = ?";
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "typePriceDue")).isEqualTo("6");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "typePriceOver")).isEqualTo("5");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "typePriceLater")).isEqualTo("2");
    }

    @Test
    void confirmedLicencesTakeTheirValidStatusFromTheirDates() {
        jdbcTemplate.update("delete from purchase_material_license where id in ('licenceNow', 'licenceOver', 'licenceDraft')");
        String insert = "insert into purchase_material_license (id, els_account, material_number, opt_status, valid_status, effective_date, expiry_date, is_deleted)"
                + " values (?, ?, 'M-LIC', ?, '0', date_add(now(), interval ? day), date_add(now(), interval ? day), 0)";
        // opt status '2' and inside its dates: valid status becomes '1'
        jdbcTemplate.update(insert, "licenceNow", ELS_ACCOUNT, "2", -5, 5);
        // opt status '2' but expired yesterday: valid status becomes '2'
        jdbcTemplate.update(insert, "licenceOver", ELS_ACCOUNT, "2", -30, -1);
        // opt status '1' is left alone and keeps valid status '0'
        jdbcTemplate.update(insert, "licenceDraft", ELS_ACCOUNT, "1", -5, 5);

        // run with no tenant set and no parameter
        job("materialLicenseValidStatusFlushJob").execute(null);

        String sql = "select valid_status from purchase_material_license where id = ?";
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "licenceNow")).isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "licenceOver")).isEqualTo("2");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "licenceDraft")).isEqualTo("0");
    }

    @Test
    void dangerQualificationsAreValidOnlyInsideBothPeriods() {
        jdbcTemplate.update("delete from supplier_danger_qualify where id in ('dangerInside', 'dangerLapsed')");
        // both rows share a transport period of ten days either side of now; only the end of the
        // operating period differs
        String insert = "insert into supplier_danger_qualify (id, els_account, cas, to_els_account, status, version,"
                + " operates_start_date, operates_end_date, transport_start_date, transport_end_date, is_deleted)"
                + " values (?, ?, ?, '200001', '0', 1, date_add(now(), interval -10 day), date_add(now(), interval ? day),"
                + " date_add(now(), interval -10 day), date_add(now(), interval 10 day), 0)";
        // operating period ends in ten days: inside both periods, status '1'
        jdbcTemplate.update(insert, "dangerInside", ELS_ACCOUNT, "64-17-5", 10);
        // operating period ended yesterday: status '2', although the transport period is still
        // open
        jdbcTemplate.update(insert, "dangerLapsed", ELS_ACCOUNT, "67-64-1", -1);

        // the tenant is passed in the JSON parameter
        job("supplierDangerQualifyJob").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");

        String sql = "select status from supplier_danger_qualify where id = ?";
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "dangerInside")).isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "dangerLapsed")).isEqualTo("2");
    }

    @Test
    void materialHeadsTakeThePersonnelOfTheirCategoryDivision() {
        jdbcTemplate.update("delete from purchase_category_division where id = 'divisionAuth'");
        jdbcTemplate.update("delete from purchase_material_head where id = 'headAuth'");
        jdbcTemplate.update("delete from purchase_material_item where id = 'itemAuth'");
        // the division matches head and item on company C050, factory F050 and category cateAuth,
        // and names the buyer and quality supervisor to copy
        jdbcTemplate.update("insert into purchase_category_division (id, els_account, company, factory, cate_name, buyer, quality_supervisor,"
                + " status, reference, is_deleted) values ('divisionAuth', ?, 'C050', 'F050', 'cateAuth', 'zhang', 'wang', '1', '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, cate_name, is_deleted)"
                + " values ('headAuth', ?, 'M-AUTH', 'cateAuth', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_item (id, els_account, head_id, company, factory, cate_name, is_deleted)"
                + " values ('itemAuth', ?, 'headAuth', 'C050', 'F050', 'cateAuth', 0)", ELS_ACCOUNT);

        // the 036 job bean that the scheduler calls forwards to the 050 job
        TenantContext.setTenant(ELS_ACCOUNT);
        job("refreshMaterialAuthPersonnelJobImpl").execute(null);

        // buyer and quality supervisor land on the head, not only on the item
        Map<String, Object> head = jdbcTemplate.queryForMap("select buyer, quality_supervisor from purchase_material_head where id = 'headAuth'");
        assertThat(head.get("buyer")).isEqualTo("zhang");
        assertThat(head.get("quality_supervisor")).isEqualTo("wang");
    }

    @Test
    void emptyPriceJobsHoldTheirLockOnlyWhileTheyRun() {
        // each job runs twice in a row; the second run only passes if the first released its lock
        job("srmRecordsRequestItemJob").execute(null);
        job("srmRecordsRequestItemJob").execute(null);
        job("purchaseInformationRecordsJob").execute(null);
        job("purchaseInformationRecordsJob").execute(null);

        // the lock key is "schedule_" followed by the job's bean name
        String lock = "schedule_srmRecordsRequestItemJob";
        // getting the lock proves no run still holds it
        assertThat(redisUtil.tryGetDistributedLock(lock, "otherRun", 10000)).isTrue();
        try {
            // while another owner holds the lock, a run throws ELSBootException instead of waiting
            assertThatThrownBy(() -> job("srmRecordsRequestItemJob").execute(null)).isInstanceOf(ELSBootException.class);
        } finally {
            // released in finally so a failed assertion does not leave the lock to later tests
            redisUtil.releaseDistributedLock(lock, "otherRun");
        }
    }

    @Test
    void storageJobWithoutConfiguredSuppliersWritesNoStorage() {
        // no storage row of the account before the run, so any row after it would come from the
        // job
        jdbcTemplate.update("delete from purchase_material_storage where els_account = ?", ELS_ACCOUNT);

        job("purchaseMaterialStorageJob").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");

        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_material_storage where els_account = ?",
                Integer.class, ELS_ACCOUNT)).isZero();
    }

    @Test
    void t100MaterialsAndTheirFactoriesComeInOnTheFirstSync() {
        // source rows (imaa_t, imaf_t) and the material head and item are cleared, so the sync has
        // to create them
        jdbcTemplate.update("delete from imaa_t where imaa001 = 'T100-M1'");
        jdbcTemplate.update("delete from imaf_t where imaf001 = 'T100-M1'");
        jdbcTemplate.update("delete from purchase_material_item where material_number = 'T100-M1'");
        jdbcTemplate.update("delete from purchase_material_head where material_number = 'T100-M1'");
        jdbcTemplate.update("delete from els_template_head where id = 'tplT100'");
        // a default material template under account 100000 is present for the sync
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, is_default_type, is_deleted) values ('tplT100', '100000', 'material', 'TC-T100', 'material', 1, '1', '1', 0)");
        // imaa004 'M' is what yields the material type name checked below; imaal003 gives the
        // material name
        jdbcTemplate.update("insert into imaa_t (imaaent, imaa001, imaa004, imaa006, imaal003, imaa010, imaacrtdt)"
                + " values (88, 'T100-M1', 'M', 'PCS', 'bolt', 'Y', now())");
        // imae114 'Y' on factory F88 ends as fbk1 '1' on the item of that factory
        jdbcTemplate.update("insert into imaf_t (imafent, imaf001, imafsite, imae114) values (88, 'T100-M1', 'F88', 'Y')");
        // with the stored sync time removed, the run picks up the row created just now
        redisUtil.del("skd:purchase_material_job:sync_time");

        job("purchaseMaterialJob").execute(null);

        Map<String, Object> head = jdbcTemplate.queryForMap(
                "select id, material_name, material_type_name, source_type from purchase_material_head where material_number = 'T100-M1'");
        assertThat(head.get("material_name")).isEqualTo("bolt");
        assertThat(head.get("material_type_name")).isEqualTo("材料/零件/商品");
        assertThat(head.get("source_type")).isEqualTo("T100");
        assertThat(jdbcTemplate.queryForObject("select fbk1 from purchase_material_item where head_id = ? and factory = 'F88'",
                String.class, head.get("id"))).isEqualTo("1");
    }

    @Test
    void attachmentsOfMaterialsNotYetApprovedStayCertified() {
        // the base head has audit status '0' and so is not approved
        jdbcTemplate.update("delete from purchase_material_head_base where id = 'baseFrozen'");
        jdbcTemplate.update("delete from purchase_material_attachments where id = 'attachFrozen'");
        jdbcTemplate.update("insert into purchase_material_head_base (id, els_account, audit_status, is_deleted) values ('baseFrozen', ?, '0', 0)", ELS_ACCOUNT);
        // the attachment is certified, limited and expired since yesterday, yet its status must
        // stay '1'
        jdbcTemplate.update("insert into purchase_material_attachments (id, els_account, head_id, certification_status, is_limited, expiry_date, is_deleted)"
                + " values ('attachFrozen', ?, 'baseFrozen', '1', '1', date_add(now(), interval -1 day), 0)", ELS_ACCOUNT);

        // no parameter: nothing to do
        job("materialHeadBaseAlertFrozenJob").execute(null);
        // the job parameter carries an id and a tenant
        job("materialHeadBaseAlertFrozenJob").execute("{\"id\":\"alert1\",\"tenantId\":\"" + ELS_ACCOUNT + "\"}");

        assertThat(jdbcTemplate.queryForObject("select certification_status from purchase_material_attachments where id = 'attachFrozen'",
                String.class)).isEqualTo("1");
    }

    @Test
    void freezeJobWithoutConfirmedMaterialsOfTheTenantEndsAndFreesItsLock() {
        // tenant 905001 has no confirmed materials; both job beans run with it
        String param = "{\"tenantId\":\"905001\"}";
        job("freezeMaterialHeadJob").execute(param);
        job("firstBattalionFreezeMaterialJobRpcServiceImpl").execute(param);
        // the lock key is "FreezeMaterialHeadJob" with the tenant as owner; taking it proves both
        // runs let it go
        assertThat(redisUtil.tryGetDistributedLock("FreezeMaterialHeadJob", "905001", 1000)).isTrue();
        redisUtil.releaseDistributedLock("FreezeMaterialHeadJob", "905001");
    }

    @Test
    void signatureIsCheckedOverTheSortedEntries() {
        // the sign is computed before the "sign" entry is added, so the check has to leave that
        // entry out of what it signs
        Map<String, Object> data = new HashMap<>();
        data.put("materialNumber", "M1");
        data.put("factory", "F1");
        data.put("empty", "");
        data.put("sign", SignatureUtils.sign(data, "key1"));
        // the same key validates
        assertThat(SignatureUtils.checkIsSignValidFromResponseString(data, "key1")).isTrue();
        // another key fails
        assertThat(SignatureUtils.checkIsSignValidFromResponseString(data, "key2")).isFalse();
        // changing one value after signing makes the check fail
        data.put("factory", "F2");
        assertThat(SignatureUtils.checkIsSignValidFromResponseString(data, "key1")).isFalse();
    }

    @Test
    void mergerFillsOnlyTheEmptyFieldsAndComparesTheNamedOnes() {
        com.selbelor.modules.org.dto.OrgModel incoming = new com.selbelor.modules.org.dto.OrgModel();
        incoming.setOrgId("O1");
        com.selbelor.modules.org.dto.OrgModel stored = new com.selbelor.modules.org.dto.OrgModel();
        stored.setOrgId("O2");
        stored.setOrgName("Plant");
        // only the named field is compared: orgName null against "Plant" differs
        assertThat(ClassCompareUtil.appointCompareObject(stored, incoming, new String[]{"orgName"})).isFalse();
        // merger fills only the empty fields of incoming from stored; a field already set, such as
        // orgId, is kept
        ClassCompareUtil.merger(incoming, stored);
        assertThat(incoming.getOrgId()).isEqualTo("O1");
        assertThat(incoming.getOrgName()).isEqualTo("Plant");
        // orgId still differs (O1 against O2) but is not named, and an unknown field name does not
        // make the result false
        assertThat(ClassCompareUtil.appointCompareObject(stored, incoming, new String[]{"orgName", "noSuchField"})).isTrue();
    }

    @Test
    void oaXmlKeepsElementsAddedAfterTheyAreAppended() {
        // createRootElement is also used for the nested elements
        Element root = XmlUtils.createRootElement("root");
        Element dataList = XmlUtils.createRootElement("dataList");
        // dataList is appended before its children; they still show in the output, so appending
        // links the node and does not take a snapshot
        XmlUtils.appendElement(root, dataList);
        Element data = XmlUtils.createRootElement("data");
        XmlUtils.appendElement(dataList, data);
        XmlUtils.appendElement(data, "gys", "S01");
        // a null text gives the empty element <bgsm/>
        XmlUtils.appendElement(root, "bgsm", null);
        // the output has no XML declaration and no whitespace between elements
        assertThat(XmlUtils.nodeToString(root))
                .isEqualTo("<root><dataList><data><gys>S01</gys></data></dataList><bgsm/></root>");
    }

    @Test
    void onlyTheNewestPriceRequestLineOfASupplierAndMaterialStaysCurrent() {
        jdbcTemplate.update("delete from purchase_information_records_request_item where id in ('hisOld', 'hisNew', 'hisOther')");
        // rows of one supplier, material, factory and purchase org compete; the newest stays
        // current
        String insert = "insert into purchase_information_records_request_item (id, els_account, to_els_account, material_number, factory,"
                + " purchase_org, create_time, his_flag, is_deleted) values (?, ?, '200001', ?, 'F1', 'P1', date_add(now(), interval ? day), ?, 0)";
        // three days old with flag "0": an older line, so it becomes "1"
        jdbcTemplate.update(insert, "hisOld", ELS_ACCOUNT, "M-HIS", -3, "0");
        // one day old with flag null: the newest, so it becomes "0"
        jdbcTemplate.update(insert, "hisNew", ELS_ACCOUNT, "M-HIS", -1, null);
        // the only line of its material: becomes "0", from null
        jdbcTemplate.update(insert, "hisOther", ELS_ACCOUNT, "M-HIS-2", -5, null);

        job("purchaseInfoRecordReqHisFlagUpdateJob").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");

        String sql = "select his_flag from purchase_information_records_request_item where id = ?";
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "hisOld")).isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "hisNew")).isEqualTo("0");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "hisOther")).isEqualTo("0");
    }

    @Test
    void exchangeRateJobRunsUnderTheTenantItIsGiven() {
        // a different tenant is set first; the job takes its tenant from the parameter
        TenantContext.setTenant("someOtherTenant");
        job("exchangeRatesUpdateJob").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
        // the job leaves its tenant set after the run; clearTenant removes it
        assertThat(TenantContext.getTenant()).isEqualTo(ELS_ACCOUNT);
    }

    @Test
    void priceMasterDataPushRefusesToRunTwiceAtOnce() {
        String param = "{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}";
        // the lock key the push takes before it runs
        String lock = "informationRecords_schedule_informationRecords";
        assertThat(redisUtil.tryGetDistributedLock(lock, "otherRun", 10000)).isTrue();
        try {
            // while another owner holds the lock, the push throws ELSBootException
            assertThatThrownBy(() -> job("informationRecordsSendSAPJob").execute(param)).isInstanceOf(ELSBootException.class);
        } finally {
            redisUtil.releaseDistributedLock(lock, "otherRun");
        }
        // after release the same push runs
        job("informationRecordsSendSAPJob").execute(param);
        // and releases the lock again when done, since a new owner can take it
        assertThat(redisUtil.tryGetDistributedLock(lock, "afterRun", 10000)).isTrue();
        redisUtil.releaseDistributedLock(lock, "afterRun");
    }

    @Test
    void sapPricePullNeedsItsInterfaceConfigured() {
        // the config row and its cached copy are both removed, so neither the table nor the cache
        // supplies the interface
        jdbcTemplate.update("delete from els_company_interface_config where els_account = ? and srm_interface_code = 'price_records_informaton'", ELS_ACCOUNT);
        // the cache key is the prefix, the account and the interface code with no separator
        // between account and code
        redisUtil.del("sys:company:interface:" + ELS_ACCOUNT + "price_records_informaton");
        TenantContext.setTenant(ELS_ACCOUNT);
        // the message names the missing interface code
        assertThatThrownBy(() -> job("pullPriceJob").execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}"))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("price_records_informaton");
    }

    @Test
    void approvedMaterialAuditHandsItsPackagingAndQualityLinesToTheMaterial() {
        jdbcTemplate.update("delete from purchase_material_head where id = 'headAudit'");
        jdbcTemplate.update("delete from purchase_material_audit_head where id = 'auditHead'");
        jdbcTemplate.update("delete from purchase_material_quality_item where head_id = 'headAudit'");
        jdbcTemplate.update("delete from purchase_material_quality_audit_item where head_id = 'auditHead'");
        // the material head starts with packaging 'bag' and one quality line 'old'
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, audit_relation_id, package_method, is_deleted)"
                + " values ('headAudit', ?, 'M-AUDIT', 'auditHead', 'bag', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_quality_item (id, els_account, head_id, box_type, is_deleted)"
                + " values ('qualityOld', ?, 'headAudit', 'old', 0)", ELS_ACCOUNT);
        // the audit head, which the material reaches through audit_relation_id, carries packaging
        // 'box', total length 120 and the quality line 'five-layer'
        jdbcTemplate.update("insert into purchase_material_audit_head (id, els_account, material_number, package_method, total_length, is_deleted)"
                + " values ('auditHead', ?, 'M-AUDIT', 'box', '120', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_quality_audit_item (id, els_account, head_id, box_type, is_deleted)"
                + " values ('qualityAudit', ?, 'auditHead', 'five-layer', 0)", ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("headAudit");
        input.setBusinessType("material");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("2");
        output.setProcessRootId("flowAudit");
        // the submit user is the account and sub-account joined by '_'
        output.setSubmitUser(ELS_ACCOUNT + "_" + SUB_ACCOUNT);
        output.setNextAuditUserList(Collections.emptyList());

        TenantContext.setTenant(ELS_ACCOUNT);
        // on approval (status '2') the audit data is copied onto the material head
        SpringContextUtils.getBean("purchaseMaterialAuditOptCallBackServiceImpl", AuditOptCallBackService.class).completeCallBack(input, output);

        Map<String, Object> head = jdbcTemplate.queryForMap("select package_method, total_length, audit_status from purchase_material_head where id = 'headAudit'");
        assertThat(head.get("package_method")).isEqualTo("box");
        assertThat(head.get("total_length")).isEqualTo("120");
        assertThat(head.get("audit_status")).isEqualTo("2");
        assertThat(jdbcTemplate.queryForObject("select audit_status from purchase_material_audit_head where id = 'auditHead'", String.class)).isEqualTo("2");
        // the material's undeleted quality lines are replaced by the audit's, not added to them
        assertThat(jdbcTemplate.queryForList("select box_type from purchase_material_quality_item where head_id = 'headAudit' and is_deleted = 0", String.class))
                .containsExactly("five-layer");
    }

    @Test
    void materialAuditStartStoresTheSubmittedQualityLines() {
        String token = token();
        jdbcTemplate.update("delete from purchase_material_head where id = 'headStart'");
        jdbcTemplate.update("delete from purchase_material_quality_item where head_id = 'headStart'");
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, audit_status, is_deleted)"
                + " values ('headStart', ?, 'M-START', '0', 0)", ELS_ACCOUNT);
        Map<String, Object> body = new HashMap<>();
        body.put("id", "headStart");
        body.put("elsAccount", ELS_ACCOUNT);
        body.put("purchaseMaterialQualityItemList", Collections.singletonList(Collections.singletonMap("boxType", "three-layer")));

        // the answer is not checked; the state is read back from the tables
        call(org.springframework.http.HttpMethod.POST, "/material/audit/startCallBack", body, token);

        // starting the audit sets audit status '1' and stores the submitted quality lines on the
        // head
        assertThat(jdbcTemplate.queryForObject("select audit_status from purchase_material_head where id = 'headStart'", String.class)).isEqualTo("1");
        assertThat(jdbcTemplate.queryForList("select box_type from purchase_material_quality_item where head_id = 'headStart' and is_deleted = 0", String.class))
                .containsExactly("three-layer");
    }

    @Test
    void approvedSourceFreezeApplicationFreezesItsSources() {
        jdbcTemplate.update("delete from purchase_material_source_apply where id = 'applyFreeze'");
        jdbcTemplate.update("delete from purchase_material_source where id = 'srcFreeze'");
        jdbcTemplate.update("insert into purchase_material_source_apply (id, els_account, source_id, operation, source_apply_number, is_deleted)"
                + " values ('applyFreeze', ?, 'SRC-FRZ', '0', 'SA-FRZ', 0)", ELS_ACCOUNT);
        // the source starts at status '5'; the application has operation '0' for the same
        // source_id
        jdbcTemplate.update("insert into purchase_material_source (id, els_account, source_id, status, is_deleted) values ('srcFreeze', ?, 'SRC-FRZ', '5', 0)", ELS_ACCOUNT);
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        // the callback runs with a login user and tenant of the account; the user is cleared in
        // finally
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("applyFreeze");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("2");
        try {
            // the cancel callback with audit status '2' is what applies the freeze
            SpringContextUtils.getBean("purchaseMaterialSourceApplyAdapt", AuditOptCallBackService.class).cancelCallBack(input, output);
        } finally {
            LoginUserContext.clear();
        }

        // the source moves to status '4'
        assertThat(jdbcTemplate.queryForObject("select status from purchase_material_source where id = 'srcFreeze'", String.class)).isEqualTo("4");
        assertThat(jdbcTemplate.queryForObject("select audit_status from purchase_material_source_apply where id = 'applyFreeze'", String.class)).isEqualTo("2");
    }

    @Test
    void subCategoriesFromTheErpAnswerHangUnderTheirHeadCategory() {
        jdbcTemplate.update("delete from purchase_material_code where id in ('cateHead50', 'cateChild50')");
        jdbcTemplate.update("insert into purchase_material_code (id, els_account, cate_code, cate_name, is_deleted) values ('cateHead50', ?, 'C-HEAD50', 'head', 0)", ELS_ACCOUNT);
        JSONObject variables = new JSONObject();
        // the parent entry of variables holds the row id of the head category (cateHead50), not
        // its code
        variables.put("物料子表编号", "C-CHILD50");
        variables.put("物料子类名称", "child");
        variables.put("所属物料大类", "cateHead50");
        JSONObject row = new JSONObject();
        row.put("id", "cateChild50");
        row.put("variables", variables);
        row.put("version", 1);
        // the list is parsed empty and the row added after, so the row goes in as a JSONObject
        JSONObject answer = JSONObject.parseObject("{\"result\":{\"data\":{\"list\":[]}}}");
        answer.getJSONObject("result").getJSONObject("data").getJSONArray("list").add(row);
        TenantContext.setTenant(ELS_ACCOUNT);

        // only the answer is passed; the request and custom parameters are empty or null
        SpringContextUtils.getBean("cateCodeCreateServiceImpl", InterfaceCustomExtendRpcService.class).after(answer, new JSONObject(), null);

        Map<String, Object> child = jdbcTemplate.queryForMap("select up_cate_code, up_cate_name, cate_level_code from purchase_material_code where id = 'cateChild50'");
        // the child gets the parent's code and name, found through the id, and level "1"
        assertThat(child.get("up_cate_code")).isEqualTo("C-HEAD50");
        assertThat(child.get("up_cate_name")).isEqualTo("head");
        assertThat(child.get("cate_level_code")).isEqualTo("1");
    }

    @Test
    void dingTalkUserSyncWithNoUsersInTheDepartmentEndsWithItsNotice() {
        JSONObject custom = JSONObject.parseObject("{\"bus_account\":\"" + ELS_ACCOUNT + "\",\"id\":\"org1\",\"dept_id\":\"1\"}");
        // errcode 0 with an empty userid_list: nothing to sync
        JSONObject answer = JSONObject.parseObject("{\"result\":{\"errcode\":0,\"result\":{\"userid_list\":[]}}}");

        JSONObject result = SpringContextUtils.getBean("getSubAccountFromShiWeiImpl", InterfaceCustomExtendRpcService.class).after(answer, new JSONObject(), custom);

        // ends with a notice message, not an exception
        assertThat(result.getString("message")).isEqualTo("暂无用户数据需要同步");
        // a non-zero errcode throws, and the message carries errmsg
        JSONObject refused = JSONObject.parseObject("{\"result\":{\"errcode\":60011,\"errmsg\":\"no permission\"}}");
        assertThatThrownBy(() -> SpringContextUtils.getBean("getSubAccountFromShiWeiImpl", InterfaceCustomExtendRpcService.class).after(refused, new JSONObject(), custom))
                .hasMessageContaining("no permission");
    }

    @Test
    void categoryExportNamesTheParentOfEachCategory() {
        jdbcTemplate.update("delete from purchase_material_code where id in ('cateParentX', 'cateChildX')");
        jdbcTemplate.update("insert into purchase_material_code (id, els_account, cate_code, cate_name, is_deleted) values ('cateParentX', ?, 'C-PX', 'parentX', 0)", ELS_ACCOUNT);
        // the child points at its parent through up_cate_code 'C-PX'
        jdbcTemplate.update("insert into purchase_material_code (id, els_account, cate_code, cate_name, up_cate_code, is_deleted) values ('cateChildX', ?, 'C-CX', 'childX', 'C-PX', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        List<PurchaseMaterialCode> rows = SpringContextUtils.getBean(PurchaseMaterialCodeExportServiceImpl.class)
                .queryExportData(new QueryWrapper<PurchaseMaterialCode>().eq("id", "cateChildX"), null, null);

        assertThat(rows).extracting(PurchaseMaterialCode::getUpCateName).containsExactly("parentX");
    }
}
