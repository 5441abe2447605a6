/*
 * Builds the fixed head objects that IFS requests carry, filling in API version, app id, request
 * name, time and transaction id from the caller's arguments. Every builder sets version V1.0.0.
 * The builders differ only in app id (10001 or 10002), whether they add the auth code, and whether
 * rowCount is set. authCode reads the Spring Environment each time it is called, and
 * OAInterfaceUtils reuses it. getCommonIFSRequestBaseDTO wraps the three-argument head with the
 * current time and an epoch-millisecond id, and leaves the body for the caller.
 */
package com.selbelor.modules.extend.api.common.utils;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.extend.api.common.enumerate.RafflesInterfaceEnum;
import com.selbelor.modules.extend.api.dto.ifs.request.IFSRequestBaseDTO;
import com.selbelor.modules.extend.api.dto.ifs.request.IFSRequestBaseHeadDTO;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.core.env.Environment;

/**
 * IFS接口相关工具类
 */
public class IFSInterfaceUtils {

    /**
     * 接口授权码，取配置 els.config.ifs.auth-code
     */
    static String authCode() {
        // The Environment bean is fetched on every call, so the Spring context must already be
        // started. A missing property yields null, which the head then carries as its auth code.
        return SpringContextUtils.getBean(Environment.class).getProperty("els.config.ifs.auth-code");
    }

    /**
     * Default head with app id 10001 and the auth code. rowCount is left unset, unlike the other
     * variants here.
     */
    public static IFSRequestBaseHeadDTO getIFSRequestBaseHead(String interfaceCode, String reqTime, String transId){
        IFSRequestBaseHeadDTO headDTO = new IFSRequestBaseHeadDTO();
        headDTO.setApiVersion("V1.0.0");
        headDTO.setAuthCode(authCode());
        headDTO.setReqAppId("10001");
        headDTO.setReqName(interfaceCode);
        headDTO.setReqTime(reqTime);
        headDTO.setTransID(transId);
        return headDTO;
    }

    /**
     * Same as the three-argument head, plus rowCount written as a decimal string, e.g. 3 becomes
     * "3".
     */
    public static IFSRequestBaseHeadDTO getIFSRequestBaseHead(String interfaceCode, String reqTime, String transId, int rowCount){
        IFSRequestBaseHeadDTO headDTO = new IFSRequestBaseHeadDTO();
        headDTO.setApiVersion("V1.0.0");
        headDTO.setAuthCode(authCode());
        headDTO.setReqAppId("10001");
        headDTO.setReqName(interfaceCode);
        headDTO.setReqTime(reqTime);
        headDTO.setTransID(transId);
        headDTO.setRowCount(String.valueOf(rowCount));
        return headDTO;
    }

    /**
     * Sets no auth code and a fixed rowCount of "1".
     */
    public static IFSRequestBaseHeadDTO getIFSCompanyAndDomainRequestBaseHead(String interfaceCode, String reqTime, String transId){
        // Differs from the supplier head only by omitting the auth code; both set rowCount "1".
        IFSRequestBaseHeadDTO headDTO = new IFSRequestBaseHeadDTO();
        headDTO.setApiVersion("V1.0.0");
        headDTO.setRowCount("1");
        headDTO.setReqAppId("10001");
        headDTO.setReqName(interfaceCode);
        headDTO.setReqTime(reqTime);
        headDTO.setTransID(transId);
        return headDTO;
    }

    /**
     * Uses app id 10002 with an auth code, unlike the default head's 10001.
     */
    public static IFSRequestBaseHeadDTO getIFSSupplierMainDataRequestBaseHead(String interfaceCode, String reqTime, String transId){
        IFSRequestBaseHeadDTO headDTO = new IFSRequestBaseHeadDTO();
        headDTO.setApiVersion("V1.0.0");
        headDTO.setRowCount("1");
        headDTO.setReqAppId("10002");
        headDTO.setAuthCode(authCode());
        headDTO.setReqName(interfaceCode);
        headDTO.setReqTime(reqTime);
        headDTO.setTransID(transId);
        return headDTO;
    }

    /**
     * Uses app id 10002 with no auth code.
     */
    public static IFSRequestBaseHeadDTO getIFSPoStatusChgBaseHead(String interfaceCode, String reqTime, String transId){
        // Same fields as getIFSCompanyAndDomainRequestBaseHead except app id 10002 instead of
        // 10001.
        IFSRequestBaseHeadDTO headDTO = new IFSRequestBaseHeadDTO();
        headDTO.setApiVersion("V1.0.0");
        headDTO.setRowCount("1");
        headDTO.setReqAppId("10002");
        headDTO.setReqName(interfaceCode);
        headDTO.setReqTime(reqTime);
        headDTO.setTransID(transId);
        return headDTO;
    }

    /**
     * Request time uses the "yyyy-MM-dd HH:mm:ss" format, and the transaction id is the current
     * epoch milliseconds, so two calls in the same millisecond share an id.
     */
    public static IFSRequestBaseDTO getCommonIFSRequestBaseDTO(RafflesInterfaceEnum rafflesInterfaceEnum){
        // Only the head is set here; the body stays unset until the caller fills it in.
        IFSRequestBaseDTO requestBaseDTO = new IFSRequestBaseDTO<>();
        // Delegates to the three-argument builder, so this head has app id 10001, the auth code
        // and no rowCount. The enum's third-party code becomes reqName.
        IFSRequestBaseHeadDTO requestBaseHead = IFSInterfaceUtils.getIFSRequestBaseHead(rafflesInterfaceEnum.getThirdInterfaceCode(), LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), String.valueOf(System.currentTimeMillis()));
        requestBaseDTO.setHead(requestBaseHead);
        return requestBaseDTO;
    }
}
