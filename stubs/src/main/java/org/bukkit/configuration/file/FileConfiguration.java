// Stand-in for the Bukkit YAML configuration: dotted paths into nested maps, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	
	private final File file;
	private final Map<String, Object> root;
	private final Map<String, Object> defaults;
	
	public FileConfiguration(File file, InputStream defaults){
		this.file = file;
		this.defaults = read(defaults);
		Map<String, Object> values = null;
		try(InputStream in = new FileInputStream(file)){
			values = read(in);
		}catch(IOException e){
			// No file yet: start empty.
		}
		root = values == null ? new LinkedHashMap<>() : values;
	}
	
	private static Map<String, Object> read(InputStream in){
		Map<String, Object> m = in == null ? null : new Yaml().load(in);
		return m == null ? new LinkedHashMap<>() : m;
	}
	
	@SuppressWarnings("unchecked")
	private static Object find(Map<String, Object> m, String path){
		Object o = m;
		for(String key : path.split("\\.")){
			if(!(o instanceof Map)) return null;
			o = ((Map<String, Object>) o).get(key);
		}
		return o;
	}
	
	public Object get(String path){
		Object o = find(root, path);
		return o != null ? o : find(defaults, path);
	}
	
	public String getString(String path){
		Object o = get(path);
		return o == null ? null : o.toString();
	}
	
	public int getInt(String path){
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}
	
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
	
	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> m = root;
		for(int i = 0; i < keys.length - 1; i++){
			// A non-map value on the path makes this cast throw; Bukkit's set replaces such a
			// value with a new section.
			m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
		}
		// A null value is stored under the key here, while Bukkit's set removes the key.
		m.put(keys[keys.length - 1], value);
	}
	
	public Options options(){
		return new Options();
	}
	
	public class Options{
		
		/** With true, every default key missing from the file is put in, so the next save writes it. */
		public Options copyDefaults(boolean copy){
			if(copy) merge(defaults, root);
			return this;
		}
	}
	
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> to){
		for(Map.Entry<String, Object> e : from.entrySet()){
			Object here = to.get(e.getKey());
			if(here instanceof Map && e.getValue() instanceof Map){
				merge((Map<String, Object>) e.getValue(), (Map<String, Object>) here);
			}else if(here == null){
				to.put(e.getKey(), e.getValue());
			}
		}
	}
	
	public void save() throws IOException{
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(o).dump(root), StandardCharsets.UTF_8);
	}
}
