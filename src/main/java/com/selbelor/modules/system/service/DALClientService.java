/*
 * Declares how callers get data-access proxies: local or remote mappers looked up by service name,
 * a facade mapper per account, and reflective calls to a named mapper method. Transactions are
 * started, committed or rolled back per account, keyed by the same account string the facade
 * mapper uses. Only queryBySql, getVerifyCode and exportExcel carry JAX-RS method annotations, so
 * only they become HTTP resources under the class path; the rest are a plain Java contract.
 */
package com.selbelor.modules.system.service;

import com.selbelor.modules.system.mapper.FacadeDataAccessMapper;
import com.selbelor.modules.system.vo.BaseVO;
import com.selbelor.modules.system.vo.EnterpriseQueryVO;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("/DALClientService")
@Produces({"*/*"})
public interface DALClientService {

	/**
	 * @param serviceName 服务名称
	 * @param clazz 映射type
	 * @return mapper
	 * @Description: 获得本地数据访问代理
	 */
	 <T> T getMapper(String serviceName, Class<T> clazz) throws Exception;

	 <T> T getMapper(Class<T> clazz) throws Exception;

	/**
	 * @param serviceName 服务名称
	 * @param clazz 映射type
	 * @return mapper
	 * @Description: 获得远程数据访问代理
	 */
	<T> T getRemoteMapper(String serviceName, Class<T> clazz) throws Exception;

	<T> T getRemoteService(String serviceName, String serviceUrl, Class<T> clazz) throws Exception;
	
	/**
	 * @param elsAccount 门户账户
	 * @return FacadeDataAccessMapper
	 * @Description: 根据账户获得代理Mapper
	 */
    FacadeDataAccessMapper getFacadeDataAccessMapper(String elsAccount) throws Exception;

    /**
     * @param serviceName 服务名称
     */
    void removeServiceUrl(String serviceName);

    <T> T getMapper(String serviceName, Class<T> clazz, BaseVO vo) throws Exception;

    // The request body is an EnterpriseQueryVO carrying the account, the SQL text and a
    // verification code.
    @POST
    @Path("/queryBySql")
    Response queryBySql(EnterpriseQueryVO query);

    @GET
    @Path("/getVerifyCode")
	Response getVerifyCode();

	// Takes the same EnterpriseQueryVO body as queryBySql, so both endpoints share one request
	// shape.
	@POST
	@Path("/exportExcel")
	Response exportExcel(EnterpriseQueryVO query);
	/**
	 * @param elsAccount 门户账户
	 * @Description: 根据账户开启事务
	 */
	void startTransaction(String elsAccount) throws Exception;

	/**
	 * @param elsAccount 门户账户
	 * @Description: 根据账户提交事务
	 */
	void commitTransaction(String elsAccount) throws Exception;

	/**
	 * @param elsAccount 门户账户
	 * @Description: 根据账户回滚事务
	 */
	void rollbackTransaction(String elsAccount);

	/**
	 * 调用指定mapper的方法
	 */
	Object callMapperMethod(String serviceName, Class<?> mapperClass, String method, Object...args) throws Exception;

	/**
	 * 获取本地mapper接口
	 * @param mapperClass
	 * @param <T>
	 * @return
	 */
	 <T> T getLocalMapper(Class<T> mapperClass);
}
