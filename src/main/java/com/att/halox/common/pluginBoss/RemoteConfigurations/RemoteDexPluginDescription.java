/*
 * Holds the metadata of one remote dex plugin, which RemoteDexPluginHelper writes to and rebuilds
 * from shared preferences. The file name is derived from the url at construction, and the project
 * scope converts between a ProjectId array and a '+'-joined string of ProjectId values so it can
 * be stored as one preference string.
 */
package com.att.halox.common.pluginBoss.RemoteConfigurations;

import com.att.halox.common.beans.ProjectId;
import com.dalvarel.itool.SystemUtil;

/**
 * the plugin configuration metadata  for one single plugin .
 * 
 */
public final class RemoteDexPluginDescription
{
	/**
	 * md5sum for jar file
	 */
	private String md5sums;
	/**
	 * the file name for the jar.  <br>
	 * for custom remotePlugin, this value should be set to the full .dex or .apk name.
	 */
	private String pluginName;
	/**
	 * download url for jar file.
	 */
	private String url;
	/**
	 * the target class name for the DexPlugin, this is the entry class name for the plugin.
	 */
	private String targetClass;
	/**
	 * the projects this plugin is for.
	 */
	private ProjectId[] pluginScope;
	/**
	 * the description for this plugin.
	 */
	private String pluginDescription;
	/**
	 * the id of the plugin.
	 */
	private String pluginid;
	

	public RemoteDexPluginDescription(String md5sums, String pluginid,String url, String targetClass, ProjectId[] pluginScope, String pluginDescription)
	{
		super();
		this.md5sums = md5sums;
		this.pluginName = RemoteDexPluginHelper.getDexPluginNameByUrl(url);
		this.url = url;
		this.targetClass = targetClass;
		this.pluginScope = pluginScope;
		this.pluginDescription = pluginDescription;
		this.pluginid = pluginid;
	}
	
	/**
	 * Takes the scope in its stored '+'-joined form, as read back from preferences.
	 */
	public RemoteDexPluginDescription(String md5sums, String pluginid,String url, String targetClass, String pluginScope, String pluginDescription)
	{
		super();
		this.md5sums = md5sums;
		this.pluginName = RemoteDexPluginHelper.getDexPluginNameByUrl(url);
		this.url = url;
		this.targetClass = targetClass;
		this.setPluginScopeByString(pluginScope);
		this.pluginDescription = pluginDescription;
		this.pluginid = pluginid;
	}

	public String getPluginid()
	{
		return pluginid;
	}

	public void setPluginid(String pluginid)
	{
		this.pluginid = pluginid;
	}

	public String getMd5sums()
	{
		return md5sums;
	}
	public void setMd5sums(String md5sums)
	{
		this.md5sums = md5sums;
	}
	public String getPluginName()
	{
		return pluginName;
	}
	public void setPluginName(String pluginName)
	{
		this.pluginName = pluginName;
	}
	public String getUrl()
	{
		return url;
	}
	public void setUrl(String url)
	{
		this.url = url;
	}
	public String getTargetClass()
	{
		return targetClass;
	}
	public void setTargetClass(String targetClass)
	{
		this.targetClass = targetClass;
	}
	public ProjectId[] getPluginScope()
	{
		return pluginScope;
	}
	public void setPluginScope(ProjectId[] pluginScope)
	{
		this.pluginScope = pluginScope;
	}
	public String getPluginDescription()
	{
		return pluginDescription;
	}
	public void setPluginDescription(String pluginDescription)
	{
		this.pluginDescription = pluginDescription;
	}
	
	/**
	 * A null or empty string leaves pluginScope as it was, which is null when called from the
	 * constructor.
	 */
	public void setPluginScopeByString(String pluginScopes) {
		if(SystemUtil.isTxtEmpty(pluginScopes))
			return;
		
		if(!pluginScopes.contains("+")){
			pluginScope =new ProjectId[1];
			pluginScope[0] = ProjectId.fromValue(pluginScopes);
		}else{
			// "A+B" splits into ["A","B"], and each part goes through ProjectId.fromValue into a
			// two-element array.
			String[] scopes = pluginScopes.split("\\+");
			pluginScope = new ProjectId[scopes.length];
			for(int i=0 ;i<scopes.length;i++)
				pluginScope[i] = ProjectId.fromValue(scopes[i]);
		}
		
	}
	/**
	 * Reverses setPluginScopeByString; a null array gives null, and a single entry gives its value
	 * or null.
	 */
	public String getpluginScopesByString() {
		if(pluginScope==null)
			return null;
		
		if(pluginScope.length==1){
			if(pluginScope[0] ==null)
				return null;
			else
				return pluginScope[0].getValue();
		}
		// With several entries, null ones are skipped and '+' follows each value; the trailing '+'
		// is then removed, so [A,B] builds "A+B+" and returns "A+B". An empty array or all-null
		// entries return an empty string.
		StringBuilder sb = new StringBuilder();
		for(ProjectId info : pluginScope){
			if(info==null)
				continue;
			sb.append(info.getValue());
			sb.append("+");
		}
		
		if(sb.length()>1)
			sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}
	@Override
	public String toString() {
		// pluginid is not included in this text.
		return "RemoteDexPluginDescription{" + 
				"md5sums=" + md5sums +
				", pluginName=" + pluginName+ 
				", url="+ url+
				", targetClass=" + targetClass+
				", pluginScope=" + getpluginScopesByString()+
				", pluginDescription=" + pluginDescription+
				 "}";
	}
	

}
