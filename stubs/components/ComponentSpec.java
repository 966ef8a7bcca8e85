// Stand-in for Firebase Component (renamed): its factory.
package components;

public class ComponentSpec {
    public InstanceFactory factory;
}
