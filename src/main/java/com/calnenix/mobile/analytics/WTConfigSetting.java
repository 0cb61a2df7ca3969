/*
 * Defines the fixed set of analytics configuration settings as enum constants, each holding a
 * lookup key, a required flag, a default string, a validator and a parser. Each constant parses
 * its default while the enum class initializes, so getParsedValue has a typed value before any
 * setValue call. setValue runs the validator first, and only on success stores the string and
 * re-parses it; rejected input leaves both the string and the parsed value unchanged. getEnum maps
 * an external key to its constant. Because the current values live in the enum constants
 * themselves, they are shared by every caller in the process.
 */
package com.calnenix.mobile.analytics;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

/**
 * Package-private enum of configuration settings.
 * 
 * Each enum constant specifies the configuration key, a default value,
 * a validator used to ensure a suitable value was retrieved, and a parser used
 * to parse and transform the value string.
 */
enum WTConfigSetting
{
    /**
     * Parses to a Boolean, and the default "true" is parsed at construction, so getParsedValue
     * returns Boolean.TRUE until setValue succeeds with something else.
     */
    ENABLED("wt_dc_enabled", false, "true",
        new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
                boolean valid = false;
                
                try
                {
                    // Boolean.valueOf does not throw on other text; it returns false, so for
                    // example "yes" passes this check and parses to false, while "TRUE" parses to
                    // true.
                    Boolean.valueOf(value);
                    valid = true;
                }
                catch(Exception e) { }
                
                return valid;
            }
        }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
            	 return Boolean.valueOf(value);
             }
         }),

    /**
     * This is the one constant built with required set to true, and the constructor parses its
     * default straight into the String value without passing it through the validator below.
     */
    DCSID("wt_dc_dcsid", true, "",
        new IWTConfigValidator()
    {
        @Override
        public boolean isValid(String value)
        {
            boolean valid = false;
            
            String regex = "^dcs[0-9a-z]{22}_[0-9a-z]{4}$";
            // The input is lowercased before matching, so upper-case letters pass too. The pattern
            // needs "dcs", exactly 22 letters or digits, an underscore, then exactly 4 more, for
            // 30 characters in all.
            valid = Pattern.matches(regex, value.toLowerCase());
            return valid;
        }
    }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
    		     // Returns the string in its original case, not the lowercased form used for
    		     // matching.
    		     return value;
             }
         }),

    /**
     * Only whole-hour offsets are accepted: "-8" passes, "5.5" fails Integer.valueOf, and "13"
     * fails the range check, while both ends, -12 and 12, pass.
     */
    TIMEZONE("wt_dc_timezone", false, "-8",
        new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
                boolean valid = false;
                
                try
                {
                	// The catch also covers null and numbers beyond the int range, because
                	// Integer.valueOf throws NumberFormatException for both.
                	int timezone = Integer.valueOf(value);
                	valid = (timezone >= -12 && timezone <= 12);
                }
                catch(Exception e) { }
                
                return valid;
            }
        }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
        		 return Integer.valueOf(value);
             }
         }),

    MAX_PERSISTED_EVENTS("wt_dc_event_table_size_maximum", false, "5000",
        new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
                boolean valid = false;
            	
                try
                {
                    // The value must be strictly positive, so "0" and "-1" are rejected.
                    valid = (Integer.valueOf(value) > 0);
                }
                catch(Exception e) { }
                
                return valid;
            }
        }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
        		 return Integer.valueOf(value);
             }
         }),

    /**
     * The default of 600000 ms is ten minutes. Values above Integer.MAX_VALUE, about 24.8 days in
     * milliseconds, fail Integer.valueOf and are rejected by the catch.
     */
    SEND_INTERVAL_MILLIS("wt_dc_send_interval_millis", false, "600000",
        new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
                boolean valid = false;
            	
                try
                {
                	int sendInterval = Integer.valueOf(value);
                	valid = (sendInterval > 0);
                }
                catch(Exception e) { }
                
                return valid;
            }
        }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
        		 return Integer.valueOf(value);
             }
         }),

    AUTO_SEND_THRESHOLD_PERCENT("wt_dc_auto_send_threshold_percent", false, "80",
        new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
                boolean valid = false;
            	
                try
                {
                    int autoSendValue = Integer.valueOf(value);
                    // Accepts whole percentages from 0 through 100 inclusive; "80.5" is rejected
                    // by Integer.valueOf even though the Double parser below could read it.
                    valid = (autoSendValue >= 0 && autoSendValue <= 100);
                }
                catch(Exception e) { }
                
                return valid;
            }
        }, new IWTConfigParserConverter()
         {
             // Unlike the other numeric settings this one yields a Double, so callers of
             // getParsedValue cast to Double; the default "80" becomes 0.8.
             @Override
             public Object parse(String value) {
                 /* The value is given as a number between 0-100.
                  * This is converted to a number between 0-1.0 (double).
                  */
                 return Double.valueOf(value) / 100;
             }
         }),

    EVENTS_PER_SEND("wt_dc_event_send_maximum", false, "500",
        new IWTConfigValidator()
        {
    		@Override
    		public boolean isValid(String value) {
    			boolean valid = false;

    			try
    			{
    				int maxEventsPerSend = Integer.valueOf(value);
    				// Each count setting is checked on its own; no relation to
    				// MAX_PERSISTED_EVENTS or MAX_EVENTS_PER_REQUEST is enforced here.
    				valid = (maxEventsPerSend > 0);
    			}
    			catch(Exception e) { }

    			return valid;
    		}
    	}, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
            	 return Integer.valueOf(value);
             }
         }),

    /**
     * The default is 50, and as with the other counts only values above zero pass.
     */
    MAX_EVENTS_PER_REQUEST("wt_dc_max_events_per_request", false, "50",
        new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
                boolean valid = false;
                
                try
                {
                    int maxEventsPerRequest = Integer.valueOf(value);
                    valid = (maxEventsPerRequest > 0);
                }
                catch(Exception e) { }
                
                return valid;
            }
        }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
            	 return Integer.valueOf(value);
             }
         }),

    /**
     * Valid when the scheme starts with "http", which covers both http and https, and the path
     * starts with "/v". A base whose path begins "/api/v1" fails.
     */
    COLLECTION_URL_BASE("wt_dc_collection_url_base", false, "https://dc.analytics.example/v1/",
        new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
            	  boolean valid = false;
              
                try
                {
                	// new URL throws MalformedURLException for text without a known protocol. Only
                	// that exception is caught here, unlike the numeric checks, which catch
                	// Exception.
                	URL collectionUrlBase = new URL(value);
                	valid = collectionUrlBase.getProtocol().toLowerCase().startsWith("http");
                	// The path test is a prefix test only, so "/v1/", "/v2" and "/version" all
                	// pass.
                	valid = valid && collectionUrlBase.getPath().startsWith("/v");
                }
                catch(MalformedURLException e) { }
                
                return valid;
            }
        }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
            	 // Ensures a trailing slash.
            	 return value.endsWith("/") ? value : value + "/";
             }
         }),

    /**
     * Handled like ENABLED: any string parses, and only a case-insensitive "true" gives
     * Boolean.TRUE.
     */
    DEBUG("wt_dc_debug", false, "true",
        new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
                boolean valid = false;
                
                try
                {
                    Boolean.valueOf(value);
                    valid = true;
                }
                catch(Exception e) { }
                
                return valid;
            }
        }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
            	 return Boolean.valueOf(value);
             }
         }),

    /**
     * The default of 10000 ms is ten seconds; zero and negative values are rejected.
     */
    HTTP_CONNECT_TIMEOUT_MILLIS("wt_dc_http_connect_timeout_millis", false, "10000",
        new IWTConfigValidator()
    {
      @Override
      public boolean isValid(String value)
      {
        boolean valid = false;
        
        try
        {
          int httpConnectTimeout = Integer.valueOf(value);
          valid = (httpConnectTimeout > 0);
        }
        catch(Exception e) { }
        
        return valid;
      }
    }, new IWTConfigParserConverter()
         {
            @Override
            public Object parse(String value) {
               return Integer.valueOf(value);
            }
         }),

    /**
     * The default of 30000 ms is thirty seconds, and only positive values pass.
     */
    HTTP_READ_TIMEOUT_MILLIS("wt_dc_http_read_timeout_millis", false, "30000",
            new IWTConfigValidator()
        {
          @Override
          public boolean isValid(String value)
          {
            boolean valid = false;
            
            try
            {
              int httpReadTimeout = Integer.valueOf(value);
              valid = (httpReadTimeout > 0);
            }
            catch(Exception e) { }
            
            return valid;
          }
		  }, new IWTConfigParserConverter()
	         {
	            @Override
	            public Object parse(String value) {
	               return Integer.valueOf(value);
	            }
	         }),

    /**
     * The default of 300000 ms is five minutes.
     */
    BATTERY_CHECK_MILLIS("wt_dc_battery_check_millis", false, "300000",
        new IWTConfigValidator()
    {
        @Override
        public boolean isValid(String value)
        {
            boolean valid = false;
            
            try
            {
                int range = Integer.valueOf(value);
                valid = (range > 0);
            }
            catch(Exception e) { }
            
            return valid;
        }
    }, new IWTConfigParserConverter()
         {
            @Override
            public Object parse(String value) {
                return Integer.valueOf(value);
            }
         }),

    BATTERY_MIN_CHG_PERCENT("wt_dc_battery_min_charge_percent", false, "20",
        new IWTConfigValidator()
    {
        @Override
        public boolean isValid(String value)
        {
        	boolean valid = false;
        	
            try
            {
            	int percent = Integer.valueOf(value);
            	// Both bounds are exclusive, unlike AUTO_SEND_THRESHOLD_PERCENT: "0" and "100" are
            	// rejected, and "1" through "99" pass.
            	valid = (percent > 0 && percent < 100);
            }
            catch(Exception e) { }
            
            return valid;
        }
    }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
            	return Integer.valueOf(value);
             }
         }),

    /**
     * The default of 43200000 ms is twelve hours, comfortably above the minimum enforced below.
     */
    RCS_POLL_INTERVAL_MILLIS("wt_dc_rcs_poll_interval_millis", false, "43200000",
        new IWTConfigValidator()
    {
        @Override
        public boolean isValid(String value)
        {
            boolean valid = false;
            
            try
            {
                // At least one hour.
                valid = (Integer.valueOf(value) >= 3600000);
            }
            catch(Exception e) { }
            
            return valid;
        }
    }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
    		     return Integer.valueOf(value);
             }
         }),

    REFERRER_CHECK_TIMEOUT_MILLIS("wt_dc_referrer_check_timeout_millis", false, "5000",
        new IWTConfigValidator()
        {
          @Override
          public boolean isValid(String value)
          {
            boolean valid = false;
            
            try
            {
              // Zero is accepted here, unlike the HTTP timeouts, which need a positive value.
              valid = (Integer.valueOf(value) >= 0);
            }
            catch(Exception e) { }
            
            return valid;
          }
        }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
  		        return Integer.valueOf(value);
             }
         }),

    /**
     * Because the default is "false", getParsedValue returns Boolean.FALSE until a successful
     * setValue.
     */
    RCS_ENABLED("wt_dc_rcs_enabled", false, "false",
            new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
                boolean valid = false;
                
                try
                {
                    Boolean.valueOf(value);
                    valid = true;
                }
                catch(Exception e) { }
                
                return valid;
            }  
        }, new IWTConfigParserConverter()
         {
             @Override
             public Object parse(String value) {
            	 return Boolean.valueOf(value);
             }
         }),
         
      /**
       * Uses the same scheme check as COLLECTION_URL_BASE, but the path must start with "/rcs/v",
       * and the parser likewise appends a missing trailing slash only to the parsed value.
       */
      RCS_URL_BASE("wt_dc_rcs_url_base", false, "https://rcs.analytics.example/rcs/v1/remoteConfig/mobile/",
              new IWTConfigValidator()
          {
              @Override
              public boolean isValid(String value)
              {
              	boolean valid = false;
              
                  try
                  {
                  	URL collectionUrlBase = new URL(value);
                  	valid = collectionUrlBase.getProtocol().toLowerCase().startsWith("http");
                  	valid = valid && collectionUrlBase.getPath().startsWith("/rcs/v");
                  }
                  catch(MalformedURLException e) { }
                  
                  return valid;
              }
          }, new IWTConfigParserConverter()
           {
               @Override
               public Object parse(String value) {
              	 // Ensures a trailing slash.
              	 return value.endsWith("/") ? value : value + "/";
               }
           }),

      /**
       * The default of 28800000 ms is eight hours. Integer.parseInt returns an int that is
       * autoboxed to Integer, so the parsed type matches the Integer.valueOf settings.
       */
      MAX_SESSION_MILLIS("wt_dc_max_session_millis", false, "28800000",
              new IWTConfigValidator()
          {
              @Override
              public boolean isValid(String value)
              {
                  boolean valid = false;
              
                  try
                  {
                      valid = (Integer.parseInt(value) > 0);
                  }
                  catch(Exception e) { }
                          
                  return valid;
              }
          }, new IWTConfigParserConverter()
           {
               @Override
               public Object parse(String value) {
      		       return Integer.parseInt(value);
               }
           }),
           
      /**
       * The default of 1800000 ms is thirty minutes.
       */
      SESSION_TIMEOUT_MILLIS("wt_dc_session_timeout_millis", false, "1800000",
               new IWTConfigValidator()
           {
               @Override
               public boolean isValid(String value)
               {
                   boolean valid = false;
                       
                   try
                   {
                       valid = (Integer.parseInt(value) > 0);
                   }
                   catch(Exception e) { }
                     
                   return valid;
               }
           }, new IWTConfigParserConverter()
            {
                @Override
                public Object parse(String value) {
                    return Integer.parseInt(value);
                }
            }),

    /**
     * Uses the same Boolean handling as ENABLED, with a default of "true".
     */
    ACTIVITY_AUTOMATICS_ENABLED("wt_dc_activity_automatics_enabled", false, "true", 
        new IWTConfigValidator()
        {
            @Override
            public boolean isValid(String value)
            {
                boolean valid = false;
                
                try
                {
                    Boolean.valueOf(value);
                    valid = true;
                }
                catch(Exception e) { }
                
                return valid;
            }
        }, new IWTConfigParserConverter()
         {
    		 @Override
    		 public Object parse(String value) {
    			 return Boolean.valueOf(value);
    		 }
         });
    
    /**
     * getEnum matches against this key with a case-sensitive equals.
     */
    private final String                    _key;
    /**
     * Only stored and reported through isRequired; nothing in this enum acts on it.
     */
    private final boolean                   _required;
    /**
     * Kept so setDefault can restore it later, through setValue and therefore through the current
     * validator.
     */
    private final String                    _defaultValue;
    /**
     * Not final, so setValidator can replace it. A replacement affects later setValue and validate
     * calls on this constant only.
     */
    private IWTConfigValidator              _validator;
    /**
     * Enum constants are single instances, so this and the other mutable fields hold one value for
     * the whole process.
     */
    private String                          _value;
    private final IWTConfigParserConverter _parser;
    /**
     * The typed form of _value: Boolean, String, Integer or Double, depending on the constant's
     * parser.
     */
    private Object                         _parsedValue;
    
    /**
     * Computed as ordinal() plus 1, so ENABLED gets 1 and DCSID gets 2. Inserting or reordering
     * constants renumbers every later id.
     */
    protected final int id;
    

    /**
     * Constructs a new configuration setting.
     * 
     * @param key               The configuration key.
     * @param required          True if the value is required.
     * @param defaultValue      The default value as a string.
     * @param validator         A validator used to determine whether a value is acceptable.
     * @param parser            A parser used to parse the string representation of the value.
     */
    WTConfigSetting(String key, final boolean required, final String defaultValue, final IWTConfigValidator validator, final IWTConfigParserConverter parser)
    {
        _key = key;
        _required = required;
        _validator = validator;
        _defaultValue = defaultValue;
        _value = defaultValue;
        _parser = parser;
        // The default is parsed directly, skipping the validator. A parser that threw on its
        // default would make the enum class fail to initialize.
        _parsedValue = _parser.parse(_value);
        // ordinal() is already set here, because Enum's own constructor runs before this body.
        id = this.ordinal() + 1;
    }
    
    
    /**
     * Gets the enum that is keyed by the specified string.
     * 
     * @param key   The configuration key.
     * @return      Enum representing the configuration setting, or null if none matches.
     */
    protected static WTConfigSetting getEnum(String key)
    {
        WTConfigSetting result = null;
        // A linear scan over a fresh copy of the constants on each call; the keys are all
        // distinct, so at most one constant matches.
        for(WTConfigSetting packet : values())
        {
            if(packet.getKey().equals(key))
            {
                result = packet;
                break;
            }
        }
		
        // Stays null for an unknown key, and also for a null key, since equals(null) is false.
        return result;
    }
    

    /**
     * Gets the configuration key.
     */
    protected final String getKey()
    {
        return _key;
    }
    
    /**
     * Gets the parsed value.
     * Use this method to retrieve the value as parsed (and converted) by the parser
     * specified by the enumeration constructor.
     */
    protected final Object getParsedValue()
    {
        // Callers cast the result to the type their constant's parser produces.
        return _parsedValue;
    }

    /**
     * Gets the value as a string.
     * The value is the last valid value set by a call to setValue(String), or the
     * default value specified by the enumeration constructor.
     */
    protected final String getValue()
    {
        // For the URL settings this may lack the trailing slash that the parsed value has.
        return _value;
    }
    

    /**
     * Describes whether or not the value is required.
     */
    protected final boolean isRequired()
    {
        return _required;
    }
    

    /**
     * Sets the value back to the default value specified by the enumeration constructor.
     */
    protected final void setDefault()
    {
        // The boolean result is dropped, so if the current validator rejects the default, the
        // value stays unchanged and the caller is not told.
        setValue(_defaultValue);
    }


    /**
     * Sets the validator at runtime.
     * @param validator    The validator used to validate values.
     */
    protected final void setValidator(final IWTConfigValidator validator)
    {
        // The stored value is not rechecked against the new validator; it takes effect from the
        // next setValue or validate call.
        _validator = validator;
    }
    

    /**
     * Sets the value represented as a string.
     * 
     * @param value       The new value as a string.
     * @return            True if the value was set, false otherwise.
     */
    protected final boolean setValue(final String value)
    {
        // Validation comes before any assignment, so a rejected string changes nothing.
        boolean valid = _validator.isValid(value);
        
        if(valid)
        {
            // The parsers rely on validated input; for example, the Integer.valueOf parsers have
            // no try/catch of their own.
            _value = value;

            // Updated the parsed value.
            _parsedValue = _parser.parse(_value);
        }

        // False means both _value and _parsedValue still hold their previous values.
        return valid;
    }
    
    
    /**
     * Checks whether a value represented as a string is valid.
     * 
     * @param value       The value as a string.
     * @return            True if the value is valid, false otherwise.
     */
    protected final boolean validate(final String value)
    {
        // Runs the same check as setValue without storing anything, so callers can test input
        // first.
        return _validator.isValid(value);
    }
    
      
    /**
     * The contract for the per-constant checks is to return true only when setValue may store the
     * string; the built-in checks return false rather than throw on bad numbers or URLs.
     */
    public static interface IWTConfigValidator
    {
    	// Defines the method signature for validating configuration setting values.
    	public boolean isValid(String value);
    }
    
    public static interface IWTConfigParserConverter
    {
    	/**
    	 * Turns a string the matching validator accepted into the object stored as the parsed
    	 * value; the constructor also calls it on each default without validating.
    	 */
    	public Object parse(String value);
    }
}
