/*
 * Declares a stream interface with the same operations as java.util.stream.Stream, extending the
 * raw BaseStream. Intermediate operations return a new stream; terminal ones such as count, reduce
 * and collect produce a result from it. Only filter, max, forEach and the Collector form of
 * collect keep the element type. The other signatures use raw types, so callers get Object, raw
 * Optional or raw Stream and must cast.
 */
package j$.util.stream;

import java.util.Optional;

import java.util.Comparator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.stream.BaseStream;
import java.util.stream.Collector;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

/** Interface Stream permettant la manipulation de data. */
public interface Stream<T> extends BaseStream {
  // méthodes intermédiaires :
  //     renverront un nouveau Stream Java
  Stream<T> filter(Predicate<? super T> predicate);
  /**
   * Raw return type, so chaining after distinct loses the element type T.
   */
  Stream distinct();
  Stream sorted();
  Stream sorted(Comparator comparator);
  Stream limit(long maxSize);
  Stream skip(long n);
  Stream peek(Consumer action);
  Stream map(Function mapper);
  DoubleStream mapToDouble(ToDoubleFunction mapper);
  IntStream mapToInt(ToIntFunction mapper);
  LongStream mapToLong(ToLongFunction mapper);
  Stream flatMap(Function mapper);
  DoubleStream flatMapToDouble(Function mapper);
  IntStream flatMapToInt(Function mapper);
  LongStream flatMapToLong(Function mapper);


  // méthodes opératoires
  Optional min(Comparator comparator);
  Optional<T> max(Comparator<? super T> comparator);
  long count();
  boolean anyMatch(Predicate predicate);
  boolean allMatch(Predicate predicate);
  boolean noneMatch(Predicate predicate);

  /**
   * Per the Stream contract, findFirst follows encounter order, while findAny may return any
   * element.
   */
  Optional findFirst();
  Optional findAny();

  Object[] toArray();
  Object[] toArray(IntFunction generator);

  void forEach(Consumer<? super T> action);
  void forEachOrdered(Consumer action);

  /**
   * identity must be neutral for accumulator, such as 0 for addition, because it may be combined
   * with each partial result.
   */
  Object reduce(Object identity, BinaryOperator accumulator);
  Optional reduce(BinaryOperator accumulator);
  Object reduce(Object identity,
  BiFunction accumulator,
  BinaryOperator combiner);
  /**
   * supplier creates a fresh container, accumulator adds one element to it, and combiner merges
   * two containers when partial results are joined.
   */
  Object collect(Supplier supplier,
  BiConsumer accumulator,
  BiConsumer combiner);
  <R, A> R collect(Collector<? super T, A, R> collector);
}
