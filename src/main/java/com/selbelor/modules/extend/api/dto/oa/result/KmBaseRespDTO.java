/*
 * Carries the result of a request as a JAXB-bound object whose root element is named "return",
 * holding the string elements code, message and desc. JAXB reads them through the annotated
 * getters and writes them through the plain setters.
 */
package com.selbelor.modules.extend.api.dto.oa.result;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "return")
public class KmBaseRespDTO {
    private String code;
    private String message;
    private String desc;

    /**
     * JAXB needs this public no-argument constructor to create the object before filling it
     * through the setters.
     */
    public KmBaseRespDTO() {
    }

    /**
     * 设置状态值
     * <String>1:申请成功；2:报文验证未通过；16：提交单据失败；-1：未知错误。</String>
     */
    public void setCode(String code){
        this.code = code;
    }

    /**
     * 获取状态值
     * <String>1:申请成功；2:报文验证未通过；16：提交单据失败；-1：未知错误。</String>
     * @return 状态值
     */
    @XmlElement
    public String getCode(){
        return code;
    }

    /**
     * 设置单据创建成功后在km系统中的id值
     * @param message
     */
    public void setMessage (String message){
        this.message = message;
    }
    /**
     * 获取单据创建成功后在km系统中的id值
     * @return id值
     */
    @XmlElement
    public String getMessage(){
        return message;
    }

    /**
     * 设置状态值对应的描述
     * @param desc
     */
    public void setDesc (String desc){
        this.desc = desc;
    }

    /**
     * 获取相应状态描述
     * @return 状态描述
     */
    @XmlElement
    public String getDesc(){
        return desc;
    }

    @Override
    public String toString(){
        // Prints the fields in the order code, desc, message rather than declaration order, e.g.
        // code "1", message "42" and no desc give KmBaseRespDTO [code=1, desc=null, message=42].
        return "KmBaseRespDTO [code=" + code + ", desc=" + desc + ", message="
                + message + "]";
    }
}
