/*
 * A Spring service that holds only a class logger and defines no message handling methods.
 */
package com.selbelor.modules.recruit.listener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class RecruitApplyDataImportMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(RecruitApplyDataImportMessageConsumer.class);
}
