/*
 * String labels for message business types: business, log, enquiry publishing, registration,
 * supplier import, data initialisation, integration, printing, batch audit submission, async audit
 * events and workflow events.
 */
package com.selbelor.modules.base.api.constant;

public interface MqBusTypeConstant {

    String BUS_MSG = "busMsg";

    String LOG_MSG = "logMsg";

    /**
     * 询价单发布mq队列类型
     */
    String PUBLISH_ENQUIRY_MSG = "publishEnquiryMsg";

    String REGISTER_MSG = "registerMsg";

    String SUPPLIERMASTERDATA_IMPORT_MSG = "supplierImportMsg";

    String INIT_DATA = "initData";

    String INTEGRATE_MSG = "integrateMessage";
    String PRINT_MSG = "printMessage";
    String BATCH_SUBMIT_AUDIT = "batchSubmitAudit";
    String AUDIT_ASYNC_EVENT = "auditAsyncEvent";

    String WORKFLOW_EVENT_MSG = "workflowEventMsg";
}
