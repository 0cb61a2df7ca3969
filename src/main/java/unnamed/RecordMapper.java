/*
 * Single-method interface that turns a BaseRequest into an HttpResponse2.
 */
package unnamed;

public interface RecordMapper {
    
	public abstract HttpResponse2 map(BaseRequest basereqmocam);
}
