/*
 * Declares a Spring Cloud Stream output binding whose channel method is bound under the name held
 * in the constant.
 */
package com.selbelor.modules.recruit.config;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface SourceRecruitImport {
    String OUTPUT_CUSTOMER = "outputRecruitImport";

    @Output(SourceRecruitImport.OUTPUT_CUSTOMER)
    MessageChannel outputRecruitImport();
}
