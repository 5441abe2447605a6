/*
 * Two HTTP checks with the admin token: the trace detail of a group of documents sharing one
 * between_id, and the safe download link for a local attachment path.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 037: the document trace of a group of documents; the safe download link of an attachment.
 */
class DocumentTraceAndDownloadTest extends SrmTestSupport {

    @Test
    void documentTraceOfAGroupShowsItWhenAnotherDocumentOfTheGroupHasNoLinks() {
        jdbcTemplate.update("delete from purchase_payment_apply_head where id in ('p037PayA', 'p037PayB')");
        // The two payment apply heads give the document numbers the trace must show.
        jdbcTemplate.update("insert into purchase_payment_apply_head (id, els_account, payment_apply_number, is_deleted) values "
                + "('p037PayA', ?, 'P037-PAY-A', 0), ('p037PayB', ?, 'P037-PAY-B', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("delete from integrated_document where id in ('p037TraceA', 'p037TraceB')");
        // Trace A has an empty links array and trace B no links at all; asking for A must still
        // list the numbers of both documents among the nodes.
        jdbcTemplate.update("insert into integrated_document (id, els_account, payment_apply_head_id, links, between_id, is_deleted) "
                + "values ('p037TraceA', ?, 'p037PayA', '[]', 'p037Between', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into integrated_document (id, els_account, payment_apply_head_id, between_id, is_deleted) "
                + "values ('p037TraceB', ?, 'p037PayB', 'p037Between', 0)", ELS_ACCOUNT);

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/integratedDocumentApi/getDetail",
                Map.of("id", "p037TraceA", "rootId", "p037PayA"), token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getJSONObject("result").getJSONArray("nodes").toJSONString()).contains("P037-PAY-A", "P037-PAY-B");
    }

    @Test
    void safeDownloadLinkOfAPathWithoutFolderAndWithoutFileName() {
        // A bare file name with local storage; the link still ends with the full local path of the
        // file.
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET,
                "/attachment/purchaseAttachment/getSignatureSafe?saveType=local&filePath=p037Plain.pdf", null, token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getString("result")).endsWith("/opt/upFiles/p037Plain.pdf");
    }
}
