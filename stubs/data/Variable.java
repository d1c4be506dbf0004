// Stand-in for the typed variables of the layout engine shipped inside the ads SDK (not served): each kind holds a named value.
package data;

public abstract class Variable {
    public static final class Value {
        public final String name;
        public final Object data;

        public Value(String name, Object data) {
            this.name = name;
            this.data = data;
        }
    }

    private final Value value;

    Variable(Value value) {
        this.value = value;
    }

    public Value getValue() {
        return value;
    }

    public static final class Str extends Variable {
        public Str(Value value) {
            super(value);
        }
    }

    public static final class Number extends Variable {
        public Number(Value value) {
            super(value);
        }
    }

    public static final class Integer extends Variable {
        public Integer(Value value) {
            super(value);
        }
    }

    public static final class Bool extends Variable {
        public Bool(Value value) {
            super(value);
        }
    }

    public static final class Color extends Variable {
        public Color(Value value) {
            super(value);
        }
    }

    public static final class Url extends Variable {
        public Url(Value value) {
            super(value);
        }
    }

    public static final class Dict extends Variable {
        public Dict(Value value) {
            super(value);
        }
    }
}
