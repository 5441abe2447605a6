/*
 * Maps a configured storage type code (local, aliOss or cos) to the bean name of the
 * IAttachmnetService implementation that handles it. The names match those in each service's
 * @Service annotation.
 */
package com.selbelor.modules.attachment.storage.enumerate;

import com.selbelor.common.util.ConvertUtils;

public enum AttachmentTypeEnum {
	//文件存储本地：local
	LOCAL_FILE("local","localFileServiceImpl"),
	//文件存储阿里云：aliOss
	ALI_OSS("aliOss","aliCloudOssFileServiceImpl"),
	//文件存储腾讯云:cos
    TENCENT_COS("cos","tCloudCOSFileServiceImpl")
    ;
	private String type;
	private String implClass;
	
	AttachmentTypeEnum(String type ,String implClass){
		this.type = type;
		this.implClass = implClass;
	}

	public String getType() {
		return type;
	}

	public String getImplClass() {
		return implClass;
	}
	
	/**
	 * Returns null for a code that ConvertUtils.isEmpty treats as empty, and for one with no
	 * exact, case-sensitive match, so callers must handle a missing type.
	 */
	public static AttachmentTypeEnum getByType(String type) {
	    if (ConvertUtils.isEmpty(type)) {
	        return null;
        }
        for (AttachmentTypeEnum val : values()) {
            if (val.getType().equals(type)) {
                return val;
            }
        }
        return null;
    }
	
}
