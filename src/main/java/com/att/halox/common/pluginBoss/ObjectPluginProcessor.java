/*
 * Turns a discovered class into an object-based plugin, but only when its simple name is on the
 * allow list in allPlugins_independent. It creates an instance, looks up PluginID, installPlugin,
 * runPlugin(String, Object, Object) and uninstallPlugin by reflection, and calls PluginID. It then
 * wraps the instance and methods in a BridgeReflect and hands that to the listener. Any reflection
 * failure is logged and the class is skipped.
 */
package com.att.halox.common.pluginBoss;

import com.att.halox.common.bridge.BridgeReflect;
import com.att.halox.common.bridge.PluginBridgeClassName;
import com.att.halox.common.core.PluginDiscoveryListener;
import com.att.halox.common.utils.LogUtils;
import com.dalvarel.itool.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObjectPluginProcessor implements ClzzProcessor {

	@Override
	public void processClazz(Class clz, PluginDiscoveryListener pluginDiscoveryListener ) {
            // getDeclaredMethod matches parameter types exactly, so runPlugin must be declared
            // with exactly (String, Object, Object).
            Class[] parameterTypes =new Class[]{String.class,Object.class,Object.class};
            try {
            	// Checked before newInstance, so classes that are not on the list are never
            	// constructed.
            	if(!isThePluginClass(clz.getSimpleName()))
            		return;
            	
            	Object clz_obj = clz.newInstance();
            	if (clz_obj == null)
            	{
            		LogUtils.d("DefaultPluginManager", "clz_obj instance is null in initPlugins...... ");
            	    return;
            	}
            	LogUtils.d("DefaultPluginManager", "Loading class "+clz.getSimpleName()+" ........... ");

            	// getDeclaredMethod sees only methods declared on this class, not inherited ones;
            	// a missing method throws NoSuchMethodException, which is caught and logged below.
            	Method pluginID_Method = clz.getDeclaredMethod("PluginID");
            	Method installPlugin_Method = clz.getDeclaredMethod("installPlugin");
            	Method runPlugin_Method = clz.getDeclaredMethod("runPlugin", parameterTypes);
            	Method uninstallPlugin_Method=clz.getDeclaredMethod("uninstallPlugin");

            	if(pluginID_Method!=null
            			&&installPlugin_Method!=null
            			&&runPlugin_Method!=null
            			&&uninstallPlugin_Method!=null) 
            	{
            		// The returned id is cast to String for BridgeReflect; a null id is logged and
            		// no plugin is reported.
            		Object pluginId=pluginID_Method.invoke(clz_obj);
            		if(pluginId==null){
            			LogUtils.e(ObjectPluginProcessor.class.getSimpleName(), "Plugin id is null in "+clz.getSimpleName());
            		}else{
            			LogUtils.d(ObjectPluginProcessor.class.getSimpleName(), "Loading plugin "+pluginId+" ........... ");
            			pluginDiscoveryListener.onObjectBasedPluginFound(new BridgeReflect((String)pluginId,clz_obj,installPlugin_Method,runPlugin_Method,uninstallPlugin_Method));
            		}
            		LogUtils.d(ObjectPluginProcessor.class.getSimpleName(),"Loading class "+clz.getSimpleName()+" successfully! ");
            	}else{
            		LogUtils.d(ObjectPluginProcessor.class.getSimpleName(),"invalid IMethod ........ ");
            	}
            } catch (InstantiationException e) {
                LogUtils.e(ObjectPluginProcessor.class.getSimpleName(), e.getMessage());
            } catch (IllegalAccessException e) {
            	LogUtils.e(ObjectPluginProcessor.class.getSimpleName(), e.getMessage());
            } catch (NoSuchMethodException e) {
            	LogUtils.e(ObjectPluginProcessor.class.getSimpleName(), e.getMessage());
            } catch (SecurityException e) {
            	LogUtils.e(ObjectPluginProcessor.class.getSimpleName(), e.getMessage());
            } catch (IllegalArgumentException e) {
            	LogUtils.e(ObjectPluginProcessor.class.getSimpleName(), e.getMessage());
            } catch (InvocationTargetException e) {
            	LogUtils.e(ObjectPluginProcessor.class.getSimpleName(), e.getMessage());
            }
	}
	/**
	 * Compares the simple class name, not the fully qualified one, against the allowed bridge
	 * names.
	 */
	private static boolean isThePluginClass(String clazz){
		if(SystemUtil.isTxtEmpty(clazz))
			return false;
		for(PluginBridgeClassName item:allPlugins_independent){
			if(clazz.equals(item.getValue()))
				return true;
		}
		return false;
	}
	/**
	 * The allow list currently holds a single entry.
	 */
	private static final PluginBridgeClassName[] allPlugins_independent=new PluginBridgeClassName[]{
		PluginBridgeClassName.LogHotPluginSupport
	};

}
