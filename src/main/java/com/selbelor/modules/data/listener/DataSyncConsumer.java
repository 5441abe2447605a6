/*
 * Consumes change messages from the inputDataSync binding, rebuilds each one as SQL text and runs
 * it through DataSyncMapper. receive reads the type field and hands the message to one builder.
 * The row builders emit one statement per entry of data, each ending in a semicolon. Schema types
 * pass the carried sql through, stripped of backticks and the database prefix. Unknown types
 * produce no SQL; failures are logged with the raw body and rethrown.
 */
package com.selbelor.modules.data.listener;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.data.mapper.DataSyncMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.stereotype.Component;

/**
 * 消费数据变更消息，并将其转换为 SQL 执行
 */
@Component
public class DataSyncConsumer {
	
	private static final Logger log = LoggerFactory.getLogger(DataSyncConsumer.class);

	@Autowired
	private DataSyncMapper dataSyncMapper;

	@StreamListener("inputDataSync")
	public void receive(String msgBody) {
		log.debug("msgBody: " + msgBody);
		try {
			// An empty or whitespace-only payload is dropped before parsing, so nothing runs.
			if (StrUtil.isBlank(msgBody)) {
				return;
			}

			JSONObject body = JSONObject.parseObject(msgBody);

			String type = body.getString("type");
			// Stays null when type is missing or unrecognised, which makes the message a no-op.
			String executeSql = null;
			if ("UPDATE".equals(type)) {
				// 更新操作
				executeSql = getUpdateSql(body);
			} else if ("DELETE".equals(type)) {
				// 删除操作
				executeSql = getDeleteSql(body);
			} else if ("INSERT".equals(type)) {
				// 新增操作
				executeSql = getInsertSql(body);
			} else if (
					"ALTER".equals(type) ||
							"CREATE".equals(type) ||
							"ERASE".equals(type) ||
							"CINDEX".equals(type) ||
							"DINDEX".equals(type)
			) {
				// 架构修改
				executeSql = getAlterSql(body);
			}
			log.debug("executeSql:" + executeSql);
			if (executeSql != null) {
				dataSyncMapper.executeSql(executeSql);
			}
		} catch (Exception e) {
			log.error("DataSyncConsumer_receive_msgBody:" + msgBody, e);
			// Rethrown after logging so the stream listener sees the failure instead of the
			// message counting as handled.
			throw e;
		}

	}

	/**
	 * Relies on data and old being aligned by index: old holds only the changed columns, and their
	 * new values come from data. Example: data [{id:1,name:"a\"b"}], old [{name:"x"}], pkNames
	 * [id] builds UPDATE t SET name="a\"b"  WHERE id = "1" ;
	 */
	private String getUpdateSql(JSONObject body) {
		JSONArray dataArray = body.getJSONArray("data");
		JSONArray oldArray = body.getJSONArray("old");
		JSONArray pkNames = body.getJSONArray("pkNames");
		String tableName = body.getString("table");

		StringBuilder sql = new StringBuilder();

		for (int i = 0; i < dataArray.size(); i++) {

			JSONObject dataObj = (JSONObject) dataArray.get(i);
			JSONObject oldObj = (JSONObject) oldArray.get(i);

			sql.append("UPDATE ").append(tableName).append(" SET ");

			StringBuilder setSql = new StringBuilder();

			for (String filed : oldObj.keySet()) {
				if (setSql.length() != 0) {
					setSql.append(" , ");
				}
				String value = dataObj.getString(filed);
				if (StrUtil.isNotBlank(value)) {
					// Backslashes are doubled before quotes are escaped; the reverse order would
					// double the backslash added for each quote.
					value = value.replaceAll("\\\\", "\\\\\\\\");
					value = value.replaceAll("\"", "\\\\\"");
					setSql.append(filed).append("=").append("\"").append(value).append("\" ");
				} else if (value == null) {
					setSql.append(filed).append("=").append(value);
				} else {
					setSql.append(filed).append("=\"\"");
				}
			}
			sql.append(setSql);

			sql.append(" WHERE ");
			StringBuilder whereSql = new StringBuilder();
			// Key values are taken from the new row. A missing key value comes back null from
			// escapeValue and is appended as the quoted text null.
			for (Object pkName : pkNames) {
				String pk = (String) pkName;
				if (whereSql.length() == 0) {
					whereSql.append(pk).append(" = ").append("\"").append(escapeValue(dataObj.getString(pk))).append("\" ");
				} else {
					whereSql.append(" AND ").append(pk).append(" = ").append("\"").append(escapeValue(dataObj.getString(pk))).append("\" ");
				}
			}
			sql.append(whereSql).append(";");
		}

		return sql.toString();
	}

	private String getDeleteSql(JSONObject body) {
		JSONArray dataArray = body.getJSONArray("data");
		JSONArray pkNames = body.getJSONArray("pkNames");
		String tableName = body.getString("table");

		StringBuilder sql = new StringBuilder();

		for (int i = 0; i < dataArray.size(); i++) {

			JSONObject dataObj = (JSONObject) dataArray.get(i);

			sql.append("DELETE FROM ").append(tableName).append(" WHERE ");

			StringBuilder whereSql = new StringBuilder();
			for (Object pkName : pkNames) {
				String pk = (String) pkName;
				if (whereSql.length() == 0) {
					whereSql.append(pk).append(" = ").append("\"").append(escapeValue(dataObj.getString(pk))).append("\" ");
				} else {
					whereSql.append(" AND ").append(pk).append(" = ").append("\"").append(escapeValue(dataObj.getString(pk))).append("\" ");
				}
			}
			sql.append(whereSql).append(";");
		}

		return sql.toString();
	}

	/**
	 * REPLACE INTO makes an insert overwrite any existing row with the same key. Null fields are
	 * skipped, so their columns take the table default. Example: {id:1,name:null,v:"x"} gives
	 * REPLACE INTO t ( id,v) VALUES ("1" ,"x" );
	 */
	private String getInsertSql(JSONObject body) {
		JSONArray dataArray = body.getJSONArray("data");
		String tableName = body.getString("table");

		StringBuilder sql = new StringBuilder();

		for (int i = 0; i < dataArray.size(); i++) {

			JSONObject dataObj = (JSONObject) dataArray.get(i);

			sql.append("REPLACE INTO ").append(tableName).append(" ( ");

			StringBuilder filedSql = new StringBuilder();
			StringBuilder valueSql = new StringBuilder();

			for (String filed : dataObj.keySet()) {
				String value = dataObj.getString(filed);
				if (value == null) {
					continue;
				}
				value = value.replaceAll("\\\\", "\\\\\\\\");
				value = value.replaceAll("\"", "\\\\\"");
				if (filedSql.length() == 0) {
					filedSql.append(filed);
					valueSql.append("\"").append(value).append("\" ");
				} else {
					filedSql.append(",").append(filed);
					valueSql.append(",").append("\"").append(value).append("\" ");
				}
			}
			sql.append(filedSql).append(") VALUES (");
			sql.append(valueSql).append(");");
		}

		return sql.toString();
	}

	/**
	 * Same escaping as the regex calls in the row builders, done with literal replace; null is
	 * returned unchanged.
	 */
	private String escapeValue(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private String getAlterSql(JSONObject body) {
		String sql = body.getString("sql");
		String database = body.getString("database");

		// Backticks go first so that `shop`.`orders` becomes shop.orders before the prefix is
		// removed. With database shop, the statement then ends up as orders.
		sql = sql.replaceAll("`", "");
		// 去掉库名前缀（按字面匹配）
		sql = sql.replace(database + ".", "");
		return sql;
	}

}
