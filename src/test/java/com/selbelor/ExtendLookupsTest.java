package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.backgroudFileTask.BackgroundFileTaskRpcService;
import com.selbelor.modules.backgroudFileTask.entity.BackgroundFileTaskDTO;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterDataApiService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The services that the frozen goods job, the survey save and the background file tasks look up:
 * the supplier freezes of a material, the options of a survey's questions and the task rows.
 */
class ExtendLookupsTest extends SrmTestSupport {

    /**
     * Rows are matched by account, supplier and material with frozen_function "0", whether valid
     * or not.
     */
    private static final String FROZEN = "select org_code, is_invalid, head_id from supplier_master_frozen"
            + " where els_account = ? and to_els_account = ? and material_number = ? and frozen_function = '0'";

    @AfterEach
    void clear() {
        TenantContext.clear();
    }

    @Test
    void frozenGoodsJobFreezesTheSupplierForAnExpiredCertificateAndReleasesItWhenRenewed() {
        jdbcTemplate.update("delete from supplier_master_frozen where to_els_account = 'frz200'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'smFrz'");
        jdbcTemplate.update("delete from purchase_material_head_base where id = 'frzBase'");
        jdbcTemplate.update("delete from purchase_material_attachments where id = 'frzAtt'");
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values ('smFrz', ?, 'frz200', 'frozen supplier', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_head_base (id, els_account, to_els_account, material_number, purchase_org, document_status, is_deleted)"
                + " values ('frzBase', ?, 'frz200', 'FRZ-1', 'PF1', '2', 0)", ELS_ACCOUNT);
        // An attachment of the material with certification_status "2" and is_limited "1" is what
        // the job freezes the supplier for.
        jdbcTemplate.update("insert into purchase_material_attachments (id, els_account, head_id, certification_status, is_limited, is_deleted)"
                + " values ('frzAtt', ?, 'frzBase', '2', '1', 0)", ELS_ACCOUNT);
        JobRpcService job = SpringContextUtils.getBean("freezeMaterialHeadJob", JobRpcService.class);
        String param = "{\"tenantId\":\"" + ELS_ACCOUNT + "\"}";

        // Running the job twice still leaves a single freeze row.
        job.execute(param);
        job.execute(param);

        List<Map<String, Object>> frozen = jdbcTemplate.queryForList(FROZEN, ELS_ACCOUNT, "frz200", "FRZ-1");
        assertThat(frozen).hasSize(1);
        assertThat(frozen.get(0)).containsEntry("org_code", "PF1").containsEntry("is_invalid", "0").containsEntry("head_id", "smFrz");
        // The supplier's frozen_function lists the frozen material.
        assertThat(jdbcTemplate.queryForObject("select frozen_function from supplier_master_data where id = 'smFrz'", String.class)).contains("FRZ-1");

        // Certification status "1" makes the next run release the freeze: the row becomes invalid
        // and frozen_function is emptied.
        jdbcTemplate.update("update purchase_material_attachments set certification_status = '1' where id = 'frzAtt'");
        job.execute(param);

        assertThat(jdbcTemplate.queryForList(FROZEN, ELS_ACCOUNT, "frz200", "FRZ-1")).singleElement().satisfies(row -> assertThat(row).containsEntry("is_invalid", "1"));
        assertThat(jdbcTemplate.queryForObject("select frozen_function from supplier_master_data where id = 'smFrz'", String.class)).isEmpty();
    }

    @Test
    void releaseTakesOnlyItsOrganisationFromAFreezeOfSeveralAndLeavesOtherAccountsAndMaterials() {
        jdbcTemplate.update("delete from supplier_master_frozen where id in ('frzMulti', 'frzOtherAcct', 'frzOtherMat')");
        String row = "insert into supplier_master_frozen (id, els_account, to_els_account, material_number, org_code, frozen_function, is_invalid, is_deleted) values (?, ?, 'frz300', ?, ?, '0', '0', 0)";
        // org_code holds several organisations separated by commas; releasing "PA" leaves "PB" and
        // the row stays valid.
        jdbcTemplate.update(row, "frzMulti", ELS_ACCOUNT, "FRZ-2", "PA,PB");
        // Rows of another account or another material also hold "PA" and must keep it.
        jdbcTemplate.update(row, "frzOtherAcct", "other33e", "FRZ-2", "PA");
        jdbcTemplate.update(row, "frzOtherMat", ELS_ACCOUNT, "FRZ-3", "PA");
        TenantContext.setTenant(ELS_ACCOUNT);

        SpringContextUtils.getBean(SupplierMasterDataApiService.class).delFreezeFunction("PA", "frz300", "0", "FRZ-2");

        assertThat(jdbcTemplate.queryForMap("select org_code, is_invalid from supplier_master_frozen where id = 'frzMulti'"))
                .containsEntry("org_code", "PB").containsEntry("is_invalid", "0");
        assertThat(jdbcTemplate.queryForList("select org_code from supplier_master_frozen where id in ('frzOtherAcct', 'frzOtherMat') and is_invalid = '0'", String.class))
                .containsExactly("PA", "PA");
    }

    @Test
    void savedSurveyKeepsTheOptionsOfItsQuestions() {
        JSONObject option = new JSONObject();
        option.put("optionName", "yes");
        JSONObject other = new JSONObject();
        other.put("optionName", "no");
        JSONObject question = new JSONObject();
        question.put("itemName", "delivered on time?");
        question.put("itemType", "radio");
        question.put("purchaseSurveyOptionList", List.of(option, other));
        JSONObject survey = new JSONObject();
        survey.put("surveyNumber", "SV-33E");
        survey.put("surveyName", "delivery survey");
        survey.put("purchaseSurveyLibraryList", List.of(question));

        JSONObject saved = JSONObject.parseObject(call(HttpMethod.POST, "/survey/purchaseSurveyHead/add", survey, token()).getBody());

        assertThat(saved.getBoolean("success")).as(saved.toJSONString()).isTrue();
        String headId = saved.getJSONObject("result").getString("id");
        // There is one question, so one library row; its options are stored under the library id,
        // not the survey head id.
        String libraryId = jdbcTemplate.queryForObject("select id from purchase_survey_library where head_id = ?", String.class, headId);
        assertThat(jdbcTemplate.queryForList("select option_name from purchase_survey_option where head_id = ? and els_account = ? order by option_name",
                String.class, libraryId, ELS_ACCOUNT)).containsExactly("no", "yes");
    }

    @Test
    void backgroundExportTaskIsRecordedFinishedWithItsFileOrRemovedWhenItFails() {
        BackgroundFileTaskRpcService tasks = SpringContextUtils.getBean(BackgroundFileTaskRpcService.class);
        BackgroundFileTaskDTO task = new BackgroundFileTaskDTO();
        task.setTaskName("flow export");
        task.setTaskType("export");
        task.setTaskStatus("-1");
        task.setElsAccount(ELS_ACCOUNT);
        // The same DTO is added twice, and the test relies on each add returning its own id.
        String done = tasks.add(task);
        String failed = tasks.add(task);
        assertThat(jdbcTemplate.queryForObject("select task_status from els_background_file_task where id = ?", String.class, failed)).isEqualTo("-1");

        tasks.updateStatus("/files/100000/flow.xlsx", "1", done);
        tasks.del(failed);

        assertThat(jdbcTemplate.queryForMap("select task_status, task_file_path, els_account from els_background_file_task where id = ?", done))
                .containsEntry("task_status", "1").containsEntry("task_file_path", "/files/100000/flow.xlsx").containsEntry("els_account", ELS_ACCOUNT);
        // The removed task has no row left with is_deleted = 0.
        assertThat(jdbcTemplate.queryForObject("select count(*) from els_background_file_task where id = ? and is_deleted = 0", Integer.class, failed)).isZero();
    }
}
