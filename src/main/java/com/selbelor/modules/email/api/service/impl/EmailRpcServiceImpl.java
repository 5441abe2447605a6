/*
 * Exposes email sending as an RPC service by unpacking a SendEmailDto and forwarding its fields,
 * positionally, to static methods of SrmEmailBuilder. The queued variant passes no send log and
 * returns nothing; the two immediate variants also pass the DTO's send log, and only
 * sendEmailImmediately hands back a result.
 */
package com.selbelor.modules.email.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.email.api.dto.EmailSendResultDto;
import com.selbelor.modules.email.api.dto.SendEmailDto;
import com.selbelor.modules.email.api.service.EmailRpcService;
import com.selbelor.modules.email.core.SrmEmailBuilder;

/**
 * RPC服务实现
 */
@RpcService
public class EmailRpcServiceImpl implements EmailRpcService {

    /**
     * Passes account, recipients, subject, content, CC and both attachment maps; sendLog is not
     * forwarded on this path.
     */
    @Override
    public void sendEmailToQueue(SendEmailDto sendEmailDto) {
        // The argument order must match the builder's parameter order, since every value is a
        // plain field read from the DTO.
        SrmEmailBuilder.sendEmailToQueue(
                sendEmailDto.getElsAccount(),
                sendEmailDto.getEmailTo(),
                sendEmailDto.getEmailSubject(),
                sendEmailDto.getEmailContent(),
                sendEmailDto.getEmailCc(),
                sendEmailDto.getAttachmentPathMap(),
                sendEmailDto.getAttachmentIdMap()
        );
    }

    @Override
    public EmailSendResultDto sendEmailImmediately(SendEmailDto sendEmailDto) {
        // Returns the builder's EmailSendResultDto unchanged to the RPC caller.
        return SrmEmailBuilder.sendEmailImmediately(
                sendEmailDto.getElsAccount(),
                sendEmailDto.getEmailTo(),
                sendEmailDto.getEmailSubject(),
                sendEmailDto.getEmailContent(),
                sendEmailDto.getEmailCc(),
                sendEmailDto.getAttachmentPathMap(),
                sendEmailDto.getAttachmentIdMap(),
                sendEmailDto.getSendLog()
        );
    }

    @Override
    public void sendEmailEpImmediately(SendEmailDto sendEmailDto) {
        // Takes the same eight arguments as sendEmailImmediately, but whatever the builder
        // produces is discarded.
        SrmEmailBuilder.sendEmailEpImmediately(
                sendEmailDto.getElsAccount(),
                sendEmailDto.getEmailTo(),
                sendEmailDto.getEmailSubject(),
                sendEmailDto.getEmailContent(),
                sendEmailDto.getEmailCc(),
                sendEmailDto.getAttachmentPathMap(),
                sendEmailDto.getAttachmentIdMap(),
                sendEmailDto.getSendLog()
        );
    }
}
