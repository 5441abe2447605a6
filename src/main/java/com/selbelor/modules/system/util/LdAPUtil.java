package com.selbelor.modules.system.util;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LdAPUtil {
    private  static final  Logger logger = LoggerFactory.getLogger(LdAPUtil.class);
    private static final String LDAPURL = "ldaps://ad.corp.example:636" ;       //LDAP访问地址
    private static final String LDAPFACTORY = "com.sun.jndi.ldap.LdapCtxFactory" ;
    private static final String USERNAME = "CN=directoryadmin,OU=SystemAdmins,DC=ad,DC=corp,DC=example";      //AD域账号
    private static final String PASSWORD = "CHANGE_ME";      //AD域密码

    /**
     * 连接AD服务
     * @param json
     * @return
     */
    public static LdapContext adLoginConnect(JSONObject json){
        String username = json.getString("username");
        String password = json.getString("password");
        try {
            Hashtable<String, String> env = new Hashtable<>();
            env.put(Context.SECURITY_PRINCIPAL, username);
            env.put(Context.SECURITY_CREDENTIALS, password);
            env.put(Context.PROVIDER_URL, LDAPURL);
            env.put(Context.INITIAL_CONTEXT_FACTORY, LDAPFACTORY);
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            LdapContext ldapContext = new InitialLdapContext(env, null);
            return ldapContext;
        } catch (NamingException e) {
            logger.error("用户"+username+"登录验证失败",e);
            return null;
        }
    }

    /**
     *登录校验
     * @param json
     * @return
     */
    public static boolean adLogin(JSONObject json){
        String username = json.getString("username");
        String password = json.getString("password");

        try {
            Hashtable<String, String> env = new Hashtable<>();
            //AD域账号格式 user@domain
            env.put(Context.SECURITY_PRINCIPAL, username+"@corp.example");
            env.put(Context.SECURITY_CREDENTIALS, password);
            env.put(Context.PROVIDER_URL, LDAPURL);
            env.put(Context.INITIAL_CONTEXT_FACTORY, LDAPFACTORY);
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            LdapContext ldapContext = new InitialLdapContext(env, null);
            logger.error("用户"+username+"登录验证成功");
            ldapContext.close();
            return true;
        } catch (NamingException e) {
            logger.error("用户"+username+"登录验证失败",e);
            return false;
        }
    }

    public static void main(String[] args) {
        System.out.println("----");
        JSONObject json = new JSONObject();
        json.put("username","testuser");
        json.put("password","CHANGE_ME");
        System.out.println(adLogin(json));
    }

    /**
     * 转义LDAP过滤条件中的特殊字符
     */
    private static String escapeFilterValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\':
                    sb.append("\\5c");
                    break;
                case '*':
                    sb.append("\\2a");
                    break;
                case '(':
                    sb.append("\\28");
                    break;
                case ')':
                    sb.append("\\29");
                    break;
                case '\u0000':
                    sb.append("\\00");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    public static List getUserKey(JSONObject json) {
        JSONObject admin = new JSONObject();
        admin.put("username",USERNAME);
        admin.put("password",PASSWORD);
        String name = json.getString("name");
        List<JSONObject> resultList = new ArrayList<>();
        LdapContext ldapContext = adLoginConnect(admin);
        if(ldapContext != null){
            String company = "";
            String result = "";
            try {
                //要搜索的域
                String searchBase =  "DC=ad,DC=corp,DC=example";
                String searchFilter = "(sAMAccountName="+escapeFilterValue(name)+")";
                logger.error("searchFilter :"+searchFilter);
                SearchControls searchCtls = new SearchControls();
                String[] returnedAtts = {"sAMAccountName"};
                searchCtls.setReturningAttributes(returnedAtts);
                searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
                NamingEnumeration answer = ldapContext.search(searchBase, searchFilter, searchCtls);
                int totalResults = 0;
                int rows = 0;
                while(answer.hasMoreElements())
                {
                    SearchResult sr = (SearchResult) answer.next();
                    rows ++;
                    String dn = sr.getName();
                    logger.error("找到匹配记录:" + dn);
                    Attributes Attrs = sr.getAttributes();
                    if(Attrs != null)
                    {
                        try
                        {
                            NamingEnumeration ne = Attrs.getAll();
                            while(ne.hasMore())
                            {
                                Attribute Attr = (Attribute) ne.next();
                                NamingEnumeration e = Attr.getAll();
                                while (e.hasMore()){
                                    company = e.next().toString();
                                    JSONObject tempJson = new JSONObject();
                                    tempJson.put(Attr.getID(),company.toString());
                                    resultList.add(tempJson);
                                    totalResults++;
                                }

                            }
                        }
                        catch(NamingException e)
                        {
                            logger.error("Throw Exception : " + e.getMessage(),e);
                        }
                    }
                }
                answer.close();
                logger.error("总共用户数：" + rows);
            } catch (NamingException e) {
                logger.error("Throw Exception : " + e.getMessage(),e);
            }finally {
                try {
                    ldapContext.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }else {
            logger.error("ldapContext为空");
        }
        return resultList;

    }
}
