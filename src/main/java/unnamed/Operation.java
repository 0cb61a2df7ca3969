/*
 * Contract for a step that has a code and a result and whose execute may throw TaskException.
 */
package unnamed;

public interface Operation {
    int getCode();

    void execute(TaskException exception) throws TaskException;

    int getResult();
}
